/*
 * Shows the licence text from a raw resource with its company and product placeholders filled in.
 * Tapping start records acceptance in a private file, opens Front and closes this screen.
 */
package com.jalteto.asexygame653;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.OutputStreamWriter;

public class Eula extends BaseActivity {
	private static String companyNameKey = "{COMPANY_NAME}";
	private static String productNameKey = "{PRODUCT_NAME}";
	public static String acceptFileName = "acceptEula.txt";
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eula);

		initialize();
	}

	//Write a special file to the disk marking the EULA as accepted.
	private void writeAcceptEula(){
		 try {
		        OutputStreamWriter out =
		            new OutputStreamWriter(openFileOutput(acceptFileName, MODE_PRIVATE));
		        out.write("true");
		        out.close();
		    }
		    catch (IOException e) {
		    }
	}

	private void initialize(){
		setBackgroundPosition();
		
		ImageView start = (ImageView)findViewById(R.id.start);
		start.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				writeAcceptEula();
				Intent intent = new Intent(Eula.this, Front.class);
				startActivity(intent);
				finish();
			}});
		
		if (this.allowBanner()) {
			loadBanner(R.id.mobfoxContent_banner, R.id.mobclix_banner, R.id.admob_id_banner);
		}
		String text = this.readTxt(R.raw.eula);
		TextView eulaText = (TextView)findViewById(R.id.eula_text);
		// String.replace substitutes every literal occurrence without a regex; the product name
		// comes from the loaded app name.
		text = text.replace(companyNameKey, "CompanyNameHere");
		text = text.replace(productNameKey, appName);
		eulaText.setText(text);
	}
}
