/*
 * Supplies a list view with the entries of the owning activity's conversation. It reads the list
 * from conversation.a() afresh on every count, item and row request, so it keeps no copy of its
 * own. Each row is one inflated layout with a time text and a content text, cached in a
 * ConversationViewHolder tag. An entry that is an instance of f is placed against the left edge on
 * the left background; any other entry goes to the right edge on the right background.
 */
package com.teldazo.shopping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.a.f;
import com.umeng.fb.a.g;

import java.text.SimpleDateFormat;
import java.util.List;

class ConversationAdapter extends BaseAdapter {

    /**
     * The activity owns the conversation object whose list backs every row.
     */
    final ConversationActivity activity;

    Context context;
    LayoutInflater inflater;

    public ConversationAdapter(ConversationActivity activity, Context context) {
        this.activity = activity;

        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        List<g> list = activity.conversation.a();
        // A null list counts as zero rows, so the view stays empty instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is non-null and the position is in range.
        return activity.conversation.a().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConversationViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.umeng_fb_item, null);
            viewHolder = new ConversationViewHolder(this);

            viewHolder.timeView = (TextView) convertView.findViewById(R.id.umeng_fb_time);
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.umeng_fb_content);

            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set in its tag when it was first inflated.
            viewHolder = (ConversationViewHolder) convertView.getTag();
        }

        g reply = (g) activity.conversation.a().get(position);

        // Fresh params on each bind, because adding a rule to a recycled row's params would keep
        // its previous left or right rule as well.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (reply instanceof f) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            viewHolder.contentView.setLayoutParams(lp);

            viewHolder.contentView.setBackgroundResource(R.drawable.umeng_fb_bg_left);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            viewHolder.contentView.setLayoutParams(lp);

            viewHolder.contentView.setBackgroundResource(R.drawable.umeng_fb_bg_right);
        }

        // The value from c() is formatted in the default locale's date and time style.
        viewHolder.timeView.setText(SimpleDateFormat.getDateTimeInstance().format(reply.c()));
        viewHolder.contentView.setText(reply.b());

        return convertView;
    }
}
