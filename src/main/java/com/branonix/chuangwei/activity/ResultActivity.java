/*
 * Shows one TextView filled from the launching intent. When the intent carries a serialized
 * SearchInfo, the view shows its name and post id on two lines. Without one, it shows the date,
 * suit and avoid string extras, with the last two under the 宜 and 忌 labels.
 */
package com.branonix.chuangwei.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.branonix.chuangwei.constants.Extras;
import com.branonix.chuangwei.model.SearchInfo;

/**
 * Shows a parcel, or else the "date", "suit" and "avoid" extras.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * Puts only the SearchInfo extra on the intent, so onCreate always takes its first branch for
     * screens opened this way.
     */
    public static void start(Context context, SearchInfo searchInfo) {
        context.startActivity(new Intent(context, ResultActivity.class).putExtra(Extras.SEARCH_INFO, searchInfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        SearchInfo searchInfo = (SearchInfo) intent.getSerializableExtra(Extras.SEARCH_INFO);
        TextView textView = new TextView(this);
        if (searchInfo != null) {
            textView.setText(searchInfo.getName() + "\n" + searchInfo.getPost_id());
        } else {
            // A missing extra is printed as the word "null", because Java string concatenation
            // turns a null reference into that text.
            textView.setText(intent.getStringExtra("date") + "\n宜：" + intent.getStringExtra("suit")
                    + "\n忌：" + intent.getStringExtra("avoid"));
        }
        setContentView(textView);
    }
}
