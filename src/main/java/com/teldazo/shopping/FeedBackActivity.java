/*
 * Builds a feedback conversation screen the same way ConversationActivity does, but with
 * FeedBackAdapter and the FeedBack listeners. onCreate wires the header, creates the agent, binds
 * the list, loads the conversation and attaches the contact and send handlers. An exception
 * anywhere in that setup is printed and the screen closes.
 */
package com.teldazo.shopping;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class FeedBackActivity extends Activity implements OnClickListener  {
	private static final String TAG = FeedBackActivity.class.getName();
	private com.umeng.fb.m feedbackAgent;
	/**
	 * Left package-private, like adapter and inputEdit, where other classes in this package can
	 * reach them.
	 */
	com.umeng.fb.a.a_2 conversation;
	FeedBackAdapter adapter;
	private ListView  listView;
	EditText  inputEdit;
	
	private LinearLayout backLayout;
	private TextView titleView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fb_conversation_list);
		
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		backLayout.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.text_title);
		titleView.setText("用户反馈");

		try {
			feedbackAgent = new com.umeng.fb.m(this);
			conversation = feedbackAgent.b();
			listView = (ListView) findViewById(R.id.fb_conversation_content);
			adapter = new FeedBackAdapter(this, this);
			listView.setAdapter(adapter);
			loadConversation();
			
			View contactButton = findViewById(R.id.fb_send_contact);
			contactButton.setOnClickListener(new FeedBackContactClickListener(this));
			if (feedbackAgent.e() > 0) {
				contactButton.setVisibility(View.GONE);
			}
			
			inputEdit = (EditText) findViewById(R.id.fb_send_content);
			View sendButton = findViewById(R.id.fb_send_btn);
			sendButton.setOnClickListener(new FeedBackSendClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}
	
	/**
	 * onCreate calls this once the list adapter is in place, and the listener is bound to this
	 * activity.
	 */
	void loadConversation() {
        conversation.a(new FeedBackDataListener(this));
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back closes the screen and consumes the key, so the default handling never runs.
		case KeyEvent.KEYCODE_BACK: {
			finish();
			return true;
		}
		default: {
			return super.onKeyDown(keyCode, event);
		}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_back: {
				this.finish();
				break;
			}
		}
		
	}

}
