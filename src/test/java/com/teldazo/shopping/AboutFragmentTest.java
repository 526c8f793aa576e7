/*
 * Robolectric tests of the about page and the feedback screens it opens. Before each test the stub
 * server starts, MainActivity is brought up, its right tab is selected and the main looper is
 * idled so the page is in place. Feedback screens are built from the intent the about page starts.
 * Messages go in through send and are read back with rowText.
 */
package com.teldazo.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.fb.ContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about page (page 2 of MainActivity) and the feedback screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {
	private MainActivity main;

	@Before
	public void openAboutPage() throws Exception {
		TestSupport.startServer();
		main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		main.findViewById(R.id.tab_right).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void rowsShowVersionOpenFeedbackShareCopyAndReturn() {
		assertEquals("v1.0", ((TextView) main.findViewById(R.id.version)).getText().toString());
		main.findViewById(R.id.feedback_row).performClick();
		assertEquals(FeedBackActivity.class.getName(),
				shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.share_row).performClick();
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("购物拍拍"));

		// Each copy row puts its number on the clipboard and shows a toast naming what was copied.
		assertCopies(R.id.copy_qq, "100000001", "已复制了内测QQ群号");
		assertCopies(R.id.copy_qq_jingli, "100000002", "已复制了产品经理QQ号");

		main.findViewById(R.id.search_row).performClick();
		// The search row switches the pager back to the scan page.
		assertEquals(1, main.viewPager.getCurrentItem());
	}

	@Test
	public void feedbackSendsListsKeepsAndCloses() {
		main.findViewById(R.id.feedback_row).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
		ListView list = feedback.findViewById(R.id.fb_conversation_content);
		// The conversation may already hold rows, so counts are measured from start.
		int start = list.getCount();
		send(feedback, "first");
		send(feedback, "second");
		assertEquals("", ((EditText) feedback.findViewById(R.id.fb_send_content)).getText().toString());
		// Input made only of spaces is not sent, so the two real messages add exactly two rows,
		// and after a send the field is empty.
		send(feedback, "   ");
		assertEquals(start + 2, list.getCount());

		feedback.findViewById(R.id.fb_send_contact).performClick();
		assertEquals(ContactActivity.class.getName(),
				shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
		feedback.findViewById(R.id.layout_back).performClick();
		assertTrue(feedback.isFinishing());

		// A second activity built from the same intent lists both messages, so sent messages
		// outlive the activity that sent them.
		FeedBackActivity again = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
		list = again.findViewById(R.id.fb_conversation_content);
		assertEquals(start + 2, list.getCount());
		assertEquals("first", rowText(list, start));
		assertEquals("second", rowText(list, start + 1));
	}

	@Test
	public void conversationTwinListsAndSends() {
		// ConversationActivity uses the same view ids as FeedBackActivity, so send and rowText
		// work on it unchanged.
		ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class).setup().get();
		ListView list = conversation.findViewById(R.id.fb_conversation_content);
		int start = list.getCount();
		send(conversation, "third");
		assertEquals(start + 1, list.getCount());
		assertEquals("third", rowText(list, start));
	}

	private void assertCopies(int row, String number, String toast) {
		main.findViewById(row).performClick();
		ClipboardManager clipboard = main.getSystemService(ClipboardManager.class);
		assertEquals(number, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	private static void send(Activity screen, String text) {
		EditText input = screen.findViewById(R.id.fb_send_content);
		input.setText(text);
		screen.findViewById(R.id.fb_send_btn).performClick();
		// Runs any work the click posted to the main looper before the caller counts rows.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String rowText(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row for the position.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.umeng_fb_content))
				.getText().toString();
	}
}
