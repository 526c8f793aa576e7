// Stand-in for the Umeng feedback SDK's contact-information screen (com.umeng.fb.ContactActivity).
// Shows a single text view built in code; it saves nothing.
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ContactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("联系方式");
        setContentView(text);
    }
}
