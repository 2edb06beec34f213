package com.elnero.mars;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnero.xl.mars.R;

public class FragmentInfo extends ExpandingFragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_info, container, false);			
		this.container = container;
		expand(view);							
		
		((TextView)view.findViewById(R.id.textViewCopyright)).setMovementMethod(LinkMovementMethod.getInstance());
		((TextView)view.findViewById(R.id.textView1)).setMovementMethod(LinkMovementMethod.getInstance());
		
		//set up social media buttons
		view.findViewById(R.id.facebookbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The app-scheme link goes first; startActivity throws if nothing handles it,
					// and the catch then opens the mobile web page.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/1234567890")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
				} catch(Exception ex) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/ExampleStudio")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		});
		view.findViewById(R.id.plusbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// There is no fallback here; if no handler exists, the exception propagates.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/+ExampleStudio")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
			}
		});
		view.findViewById(R.id.twitterbutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=ExampleStudio")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
				} catch(Exception ex) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://mobile.twitter.com/ExampleStudio")).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		});
		view.findViewById(R.id.homepagebutton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The homepage URL comes from a string resource; a failure to open it is
					// silently ignored.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.visit_homepage_url))));
				} catch(Exception ex) {}
			}
		});
	
		return view;
	}
}
