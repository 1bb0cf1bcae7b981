/*
 * Stand-in for the Crisp chat screen (im.crisp:crisp-sdk, which no registry serves; the tree holds
 * only data classes and helpers of that SDK, no screen). HomeFragment and ContactUsActivity open
 * it; here it is a plain screen saying that the chat service is not available.
 */
package im.crisp.client.external;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setPadding(padding, padding, padding, padding);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        message.setText("Chat support is not available here.");
        setContentView(message);
    }
}
