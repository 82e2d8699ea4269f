/*
 * Shows the pillars screen, where each tappable layout passes a fixed key to navigatePilier.
 * navigatePilier starts PilierActivity with that key under "pilier_key" and this class under
 * "classBack", so that screen can reopen this one, and then finishes this screen. The image opens
 * the names screen in the same way, but only when the locale language is not French. The back key
 * and the action bar home item both go through backMain, which restarts MainActivity.
 */
package com.utils.dekr.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.dekr.R;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;

/**
 * @context PiliersActivity
 * @description Activité de la vue des piliers
 */
public class PiliersActivity extends AppCompatActivity {

	/**
	 * Mise en place des éléments, chargement des configurations, et layouts
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so these calls come
		// before super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		// The locale is applied before any string is read, so the title and the layout resolve in
		// the chosen language.
		DekrUtils.updateLocale(PiliersActivity.this);		
		DekrUtils.customizeActionBarTitle(this, getSupportActionBar(), getString(R.string.piliers_islam));
		setContentView(R.layout.piliers);

		RelativeLayout layoutPrayer = (RelativeLayout) findViewById(R.id.pilier_salat);
		layoutPrayer.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// PilierActivity appends this key to "pilier_" to find its title string, so
					// "priere" looks up the resource named pilier_priere.
					navigatePilier("priere");
				}
			}
		);

		RelativeLayout layoutZakat = (RelativeLayout) findViewById(R.id.pilier_zakat);
		layoutZakat.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						navigatePilier("zakat");
					}
				}
				);

		RelativeLayout layoutHajj = (RelativeLayout) findViewById(R.id.pilier_hajj);
		layoutHajj.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						navigatePilier("hajj");
					}
				}
				);

		RelativeLayout layoutSyahada = (RelativeLayout) findViewById(R.id.pilier_shahada);
		layoutSyahada.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						navigatePilier("shahada");
					}
				}
				);

		RelativeLayout layoutSiyam = (RelativeLayout) findViewById(R.id.pilier_sawm);
		layoutSiyam.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						navigatePilier("jeune");
					}
				}
				);

		ImageView asmaaUl = (ImageView) findViewById(R.id.asmaa_allah);
		asmaaUl.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// With a French locale the tap is ignored and the screen stays open.
						boolean notFrench = !getResources().getConfiguration().locale.getLanguage().equals(LanguagesEnum.FRENCH.getValue()); 
						if(notFrench) {
							Bundle bundle = new Bundle();
							// Like the pillar pages, the target gets this class as the screen to
							// restart when it goes back.
							bundle.putSerializable("classBack", PiliersActivity.class);
							Intent myIntent = new Intent(getApplicationContext(), AllahNamesActivity.class);
							myIntent.putExtras(bundle);
							startActivity(myIntent);
							finish();
						}
					}
				}
				);
	}

	/**
	 * Navigation vers un pilier : ouvre ses pages et ferme cet écran
	 * @param pilierKey
	 */
	private void navigatePilier(String pilierKey) {
		Bundle bundle = new Bundle();
		bundle.putString("pilier_key", pilierKey);
		bundle.putSerializable("classBack", PiliersActivity.class);
		// The key and classBack travel as intent extras; PilierActivity reads both from
		// getIntent().getExtras().
		startActivity(new Intent(getApplicationContext(), PilierActivity.class).putExtras(bundle));
		// This screen is finished rather than kept on the back stack, so coming back means
		// starting it again from classBack.
		finish();
	}

	/**
	 * Binding entre les items du menu et les actions
	 * 
	 * @param - item: item sélectionné
	 * 
	 * @return retour retour à la vue d'accueil ou autres (paramètres )
	 *         selon les enfants
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retour = true;
		final int id = item.getItemId();
		// The home item is consumed: the method returns true after backMain.
		if (android.R.id.home == id) {
			backMain();
		} else {
			retour = super.onOptionsItemSelected(item);
		}
		return retour;
	}

	/**
	 * La touche retour ramène à l'accueil
	 *
	 * @param - keyCode: touche activée
	 * @param - event: événement
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retour = true;
		// Back is always consumed here and never reaches the default handling, which would only
		// close this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backMain();
		} else {
			retour = super.onKeyDown(keyCode, event);
		}
		return retour;
	}

	/**
	 * On remonte à la première page
	 */
	private void backMain() {
		// A new MainActivity is started and this one finished, instead of returning to whatever
		// screen is below.
		Intent myIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(myIntent);
		finish();
	}
}
