/*
 * A plain activity that builds its own view tree in code, a WebView filling the screen under a
 * close button, and loads either the intent's URL or the house ad page.
 */
package com.h.a.z.u;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.h.a.z.u.df.PluginConfig;

/**
 * A full-screen page over the game: the house ad at PluginConfig.HLAD_URL, or the page given as
 * EXTRA_URL. Its close button finishes it.
 */
public class HlFrontActivity extends Activity implements View.OnClickListener {
	public static final String EXTRA_URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(EXTRA_URL);
		WebView web = new WebView(this);
		// With no EXTRA_URL in the intent, url is null and the house ad from the last
		// PluginConfig.load is shown.
		web.loadUrl(url != null ? url : PluginConfig.HLAD_URL);
		Button close = new Button(this);
		close.setText("Close");
		close.setOnClickListener(this);
		FrameLayout root = new FrameLayout(this);
		root.addView(web, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
		// Added after the WebView, so the FrameLayout draws the button over the page.
		root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		setContentView(root);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
