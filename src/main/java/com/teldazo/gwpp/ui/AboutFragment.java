/*
 * Builds the about screen. onCreateView inflates the layout, sets the header and routes clicks
 * from five rows to this fragment. onResume refreshes the version label each time the screen
 * returns. onClick then dispatches on the clicked view's id to open feedback, send a share intent,
 * move the host pager, or copy a fixed number to the clipboard with a toast.
 */
package com.teldazo.gwpp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldazo.shopping.FeedBackActivity;
import com.teldazo.shopping.MainActivity;
import com.teldazo.shopping.R;
import com.teldazo.gwpp.util.AppUtils;

/**
 * Acts as its own click listener, so every row registered in onCreateView lands in the single
 * switch in onClick.
 */
public class AboutFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    private LinearLayout searchRow;
    private ImageView versionIcon;
    private TextView versionText;
    private TextView titleText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.about_layout, container, false);
        searchRow = (LinearLayout) rootView.findViewById(R.id.search_row);
        searchRow.setOnClickListener(this);
        versionIcon = (ImageView) rootView.findViewById(R.id.version_icon);
        versionIcon.setVisibility(View.VISIBLE);
        titleText = (TextView) rootView.findViewById(R.id.header_title);
        titleText.setText(R.string.home);

        // Only looked up here; its text is filled in onResume, which runs after onCreateView.
        versionText = (TextView) rootView.findViewById(R.id.version);

        rootView.findViewById(R.id.feedback_row).setOnClickListener(this);
        rootView.findViewById(R.id.share_row).setOnClickListener(this);
        rootView.findViewById(R.id.copy_qq).setOnClickListener(this);
        rootView.findViewById(R.id.copy_qq_jingli).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the installed package's version name on every resume and prefixes it with "v".
        versionText.setText("v" + AppUtils.getVersionName(getActivity()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_row:

                // Opens the feedback screen as a separate activity on top of the host.
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.share_row:
                Intent intent2 = new Intent();
                // A text/plain ACTION_SEND lets the system offer any app that accepts shared text,
                // since no target package is set.
                intent2.setAction(Intent.ACTION_SEND);
                intent2.putExtra(
                        Intent.EXTRA_TEXT,
                        "购物拍拍：扫商品条码，二维码，快递单查询神器。最快捷的智能比价软件。赶快点击这里免费下载吧 >> www.shopscan.example");
                intent2.setType("text/plain");
                startActivity(intent2);
                break;
            case R.id.search_row:
                // The cast assumes the fragment is hosted by MainActivity, whose viewPager is read
                // directly.
                MainActivity activity = (MainActivity) getActivity();
                // The pager smooth-scrolls back to page 1 only when it shows page 2; on any other
                // page the tap does nothing.
                if (activity.viewPager.getCurrentItem() == 2) {
                    activity.viewPager.setCurrentItem(1, true);
                }
                break;
            case R.id.copy_qq:
                // Each copy row puts a fixed number on the clipboard under its own label, then
                // confirms with a short toast; showToast skips the toast when the activity is
                // null.
                AppUtils.copyToClipboard(getActivity(), "fuzhi1", "100000001");
                AppUtils.showToast(getActivity(), "已复制了内测QQ群号");
                break;
            case R.id.copy_qq_jingli:
                AppUtils.copyToClipboard(getActivity(), "fuzhi2", "100000002");
                AppUtils.showToast(getActivity(), "已复制了产品经理QQ号");
                break;
            default:
                break;
        }
    }
}
