package com.utils.dekr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import com.utils.dekr.R;
import com.utils.dekr.adapters.PilierAdapter;
import com.utils.dekr.components.TitlePageIndicator;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.PageIndicator;

/**
 * @context PilierActivity
 * @description
 *
 *              Activité d'affichage des piliers en oreillette
 */
public class PilierActivity extends AppCompatActivity {

	private PilierAdapter mAdapter;
	private ViewPager mPager;
	private PageIndicator mIndicator;

	/**
	 * Mise en place des éléments, chargement des configurations, et layouts
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before super.onCreate and setContentView, because
		// Android throws once content has been added.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		DekrUtils.updateLocale(PilierActivity.this);		

		// The launching intent must carry extras with "pilier_key". The key is appended to
		// "pilier_" to find the title string, e.g. "zakat" gives "pilier_zakat".
		String pilier = getIntent().getExtras().getString("pilier_key");
		int res = DekrUtils.getStringIdentifier(PilierActivity.this, "pilier_" + pilier);
		DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(res));
		setContentView(R.layout.fragment_pager);

		// Création de l'adapter
		mAdapter = new PilierAdapter(getSupportFragmentManager(), PilierActivity.this);

		// Mise au point du paginateur
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);

		// Tpl page indicator
		mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
		mIndicator.setViewPager(mPager);
	}

	/**
	 * Binding entre les items du menu et les actions
	 *
	 * @return retour retour à la vue appelante selon les enfants
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retour = true;
		final int id = item.getItemId();
		if (android.R.id.home == id) {
			// Up starts the class passed as "classBack" and finishes this screen, rather than
			// returning through the back stack.
			Intent myIntent = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
			startActivity(myIntent);
			finish();
		} else {
			retour = super.onOptionsItemSelected(item);
		}
		return retour;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back moves the pager one page left. Only on the first page does it leave to "classBack".
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(mPager.getCurrentItem()==0) {
				Intent myIntent = new Intent(getApplicationContext(), (Class<?>) getIntent().getExtras().getSerializable("classBack"));
				startActivity(myIntent);
				finish();
			} else {
				mPager.setCurrentItem(mPager.getCurrentItem()-1, true);
			}
		} 
		// Other keys, volume among them, go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
