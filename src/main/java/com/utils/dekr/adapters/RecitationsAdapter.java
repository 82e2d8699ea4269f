/*
 * Lists recitations, one row per RecitationItem, each showing its number and reciter and either a
 * downloaded mark with a delete button or a not-downloaded mark with a download button and the
 * size. When a network connection exists, pressing download prepares the shared progress dialog
 * and starts a DownloadFileAsync. That task saves each of the item's URLs under the storage path,
 * in a folder built from the item's id and the adapter's key, and on success marks the row
 * downloaded. Pressing delete asks for confirmation, removes the files in the item's folder and
 * restores the row's URLs and size so it can be downloaded again.
 */
package com.utils.dekr.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.dekr.R;
import com.utils.dekr.components.SweetAlert.SweetAlertDialog;
import com.utils.dekr.items.RecitationItem;
import com.utils.dekr.utils.DekrUtils;
import com.utils.dekr.utils.LanguagesEnum;
import com.utils.dekr.utils.StorageUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class RecitationsAdapter extends BaseAdapter {

	/**
	 * Le context
	 */
	private final Context context;

	/**
	 * La liste des éléments
	 */
	private final List<RecitationItem> items;

	/**
	 * Indique si la langue du système est l'arabe
	 */
	private final boolean isArabic;

	/**
	 * Typeface
	 */
	private final Typeface tf;

	/**
	 * La clef
	 */
	private int key;

	/**
	 * Le titre
	 */
	private String title;

	/**
	 * Slash variable
	 */
	private static final String SLASH = "/";

	/**
	 * STorage path
	 */
	private String path;

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Constructeur
	 * 
	 * @param context
	 *            Le context dans lequel l'adapter est créé
	 * @param items
	 *            Les éléments à présenter
	 */
	public RecitationsAdapter(Context context, List<RecitationItem> items,
			int key, String title) {
		this.context = context;
		this.items = items;
		this.isArabic = context.getResources().getConfiguration().locale
				.getLanguage().equals(LanguagesEnum.ARABIC.getValue());
		this.tf = DekrUtils.getTypeFace(this.context, DekrUtils.TextViewTypes.TITLE,
				isArabic);
		// key becomes the second folder level of every download, and title replaces the WXW token
		// in the progress message.
		this.key = key;
		this.title = title;
		// The storage root is read once here, so every download started from this adapter goes
		// under the same root.
		this.path = StorageUtils.getStoragePath(this.context);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int location) {
		return items.get(location);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int location) {
		return location;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Récupérer l'élément en cours de traitement
		final RecitationItem item = items.get(position);

		// Si la vue n'existe pas c'est qu'elle n'a pas été chargée
		// Dans ce cas nous la générons
		if (convertView == null) {

			// Charger le layout
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only a missing convertView is inflated; a recycled row gets its listeners, label
			// text and all four visibilities set again below for the new item.
			convertView = mInflater.inflate(R.layout.recitations_template,
					parent, false);
		}
		
		// Allow the click
		parent.setClickable(true);

		// Set the label
		TextView lblRecitation = (TextView) convertView
				.findViewById(R.id.title_setting);
		lblRecitation.setTypeface(this.tf, Typeface.BOLD);

		// Rows are numbered from 1, so position 0 shows as "1 - " followed by the reciter.
		lblRecitation.setText(String.valueOf(position + 1) + " - "
				+ item.getQari());

		// Images
		ImageView download = (ImageView) convertView
				.findViewById(R.id.recit_ok);
		ImageView notDownload = (ImageView) convertView
				.findViewById(R.id.recit_ko);
		ImageButton dwn = (ImageButton) convertView
				.findViewById(R.id.download);
		ImageButton del = (ImageButton) convertView
				.findViewById(R.id.delete);
		
		// Add listener to download
		dwn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a connection only a toast is shown; no dialog or task is created.
				if (DekrUtils.haveNetworkConnection(context)) {

					// Init progress dialog
					mProgressDialog = new ProgressDialog(context);
					// The download string's WXW token is replaced with the adapter's title and XWX
					// with the reciter's name.
					mProgressDialog.setMessage(context
							.getString(R.string.download).replace("WXW", title)
							.replace("XWX", item.getQari()));
					mProgressDialog
							.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					// Not cancelable, so the dialog stays up until onPostExecute dismisses it.
					mProgressDialog.setCancelable(false);

					// Each URL of the item becomes one argument of the task, and the row position
					// is passed so the task can update that row when it ends.
					new DownloadFileAsync(item.getId(), key, position)
							.execute(item.getUrls().toArray(new String[0]));
				} else {
					Toast.makeText(context,
							context.getString(R.string.internet),
							Toast.LENGTH_LONG).show();
				}
			}
		});
		
		del.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

        		// A single warning dialog is reused: cancel turns it into an error notice, while
        		// confirm deletes the files and turns it into a success notice.
        		SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context,
        		        SweetAlertDialog.WARNING_TYPE);

        		sweetAlertDialog
        		        .setTitleText(context.getString(R.string.you_sure))
        		        .setContentText(context.getString(R.string.recit_delete))
        		        .setCancelText(context.getString(R.string.no_cancel))
        		        .setConfirmText(context.getString(R.string.yes_do))
        		        .showCancelButton(true)
        		        .setCancelClickListener(
        		                new SweetAlertDialog.OnSweetClickListener() {
        		                    @Override
        		                    public void onClick(SweetAlertDialog sDialog) {
        		                        // The same dialog becomes an error notice with both
        		                        // listeners cleared and only the confirm button left.
        		                        sDialog.setTitleText(
        		                        		context
                                                .getString(R.string.cancelled))
        		                                .setContentText(
        		                                		context
                                                .getString(R.string.not_delete))
        		                                .setConfirmText(
        		                                		context
                                                .getString(R.string.okey))
        		                                .showCancelButton(false)
        		                                .setCancelClickListener(null)
        		                                .setConfirmClickListener(null)
        		                                .changeAlertType(
        		                                        SweetAlertDialog.ERROR_TYPE);

        		                    }
        		                })
        		        .setConfirmClickListener(
        		                new SweetAlertDialog.OnSweetClickListener() {
        		                    @Override
        		                    public void onClick(
        		                            SweetAlertDialog sDialog) {
        		                    	// Delete the files from the device
        		                		try{
        		                			// Only the files directly inside the item's folder are
        		                			// deleted; the folder itself is left in place.
        		                			File f = new File(item.getPath());
        		                			String[] entries = f.list();
        		                			for(String s: entries){
        		                			    File currentFile = new File(f.getPath(),s);
        		                			    currentFile.delete();
        		                			}
        		                	    }catch(Exception e){};
        		                	    
        		                	    // Notify success
        		                        sDialog.setTitleText(context
                                                .getString(R.string.deleted))
        		                                .setContentText(
        		                                		context
                                                .getString(R.string.recit_deleted))
        		                                .setConfirmText(
        		                                		context
                                                .getString(R.string.okey))
        		                                .showCancelButton(false)
        		                                .setCancelClickListener(null)
        		                                .setConfirmClickListener(
        		                                        new SweetAlertDialog.OnSweetClickListener() {
        		                                            @Override
        		                                            public void onClick(
        		                                                    SweetAlertDialog sweetAlertDialog) {

        		                                                // The row is reset only when the success notice is
        		                                                // confirmed: it becomes not downloaded, its URLs are
        		                                                // restored from the full list and its size from the
        		                                                // total size, so the download button and size show
        		                                                // again.
        		                                                items.get(
        		                                                        position)
        		                                                        .setDownload(
        		                                                                false);
        		                                                items.get(
        		                                                        position)
        		                                                        .setUrls(
        		                                                                item.getAllUrls());
        		                                                items.get(
        		                                                		position)
        		                                                		.setSize(item
        		                                                                .getTotalSize());
        		                                                notifyDataSetChanged();
        		                                                sweetAlertDialog
                                                                .dismiss();
        		                                            }
        		                                        })
        		                                .changeAlertType(
        		                                        SweetAlertDialog.SUCCESS_TYPE);
        		                    }
        		                }).show();
            }
        });		

		// Mettre en place les éléments
		if (item.isDownload()) {
			download.setVisibility(View.VISIBLE);
			del.setVisibility(View.VISIBLE);
			notDownload.setVisibility(View.GONE);
			dwn.setVisibility(View.GONE);
		} else {
			notDownload.setVisibility(View.VISIBLE);
			dwn.setVisibility(View.VISIBLE);
			download.setVisibility(View.GONE);
			del.setVisibility(View.GONE);
			// The size is appended only for rows not yet downloaded, inside two small tags so it
			// renders smaller than the number and reciter.
			lblRecitation.setText(Html.fromHtml(lblRecitation.getText()
					+ " <small><small>(" + item.getSize()
					+ ")</small></small>"));
		}

		// Mettre à jour la position des images
		RelativeLayout.LayoutParams paramsDownload = (RelativeLayout.LayoutParams) download
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsNotDownload = (RelativeLayout.LayoutParams) notDownload
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsDownloadBtn = (RelativeLayout.LayoutParams) dwn
				.getLayoutParams();
		RelativeLayout.LayoutParams paramsDeleteBtn = (RelativeLayout.LayoutParams) del
				.getLayoutParams();		
		RelativeLayout.LayoutParams paramsLbl = (RelativeLayout.LayoutParams) lblRecitation
				.getLayoutParams();
		// In Arabic the label sits on the right and the status marks on the left, with each button
		// just right of its mark; otherwise the layout is mirrored. Both marks share the same spot
		// because only one of the pair is visible at a time.
		if (isArabic) {
			paramsLbl.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsDownload.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			paramsDeleteBtn.addRule(RelativeLayout.RIGHT_OF, R.id.recit_ok);
			paramsNotDownload.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			paramsDownloadBtn.addRule(RelativeLayout.RIGHT_OF, R.id.recit_ko);
		} else {
			paramsDownload.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsDeleteBtn.addRule(RelativeLayout.LEFT_OF, R.id.recit_ok);
			paramsNotDownload.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			paramsDownloadBtn.addRule(RelativeLayout.LEFT_OF, R.id.recit_ko);
			paramsLbl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		}

		paramsLbl.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsDownload.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsNotDownload.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsDownloadBtn.addRule(RelativeLayout.CENTER_VERTICAL);
		paramsDeleteBtn.addRule(RelativeLayout.CENTER_VERTICAL);

		return convertView;
	}

	/**
	 * Shared between the download click and the running task: the click must create it before
	 * execute because onPreExecute shows it, and onPostExecute sets it back to null when finished.
	 */
	private ProgressDialog mProgressDialog;

	class DownloadFileAsync extends AsyncTask<String, String, String> {

		/**
		 * qari receives the item's id and sourate the adapter's key; together they name the folder
		 * path/dekr_quran_surate/qari/sourate/ that receives the files, and position is the row
		 * updated on success.
		 */
		private int qari, sourate, position;

		public DownloadFileAsync(int qari, int sourate, int position) {
			this.qari = qari;
			this.sourate = sourate;
			this.position = position;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mProgressDialog.show();
		}

		@Override
		protected String doInBackground(String... aurl) {

			int count;
			// total counts files, not bytes, so progress moves forward one file at a time.
			long total = aurl.length;
			int cpt = 0;
			// mkdirs creates any missing levels of the target folder before the first file is
			// written into it.
			File dir = new File(path + "/dekr_quran_surate/" + this.qari
					+ SLASH + this.sourate + SLASH);
			dir.mkdirs();
			try {
				for (String aur : aurl) {
					URL url = new URL(aur);
					URLConnection connection = url.openConnection();
					connection.setDoInput(true);
					connection.connect();

					InputStream input = new BufferedInputStream(
							url.openStream());
					// The file name is the last URL segment with its extension removed, so for a
					// URL ending in /005.mp3 the file written is 005 in the target folder.
					OutputStream output = new FileOutputStream(path
							+ "/dekr_quran_surate/" + this.qari + SLASH
							+ this.sourate + SLASH
							+ aur.substring(aur.lastIndexOf("/") + 1, aur.lastIndexOf(".")));

					byte data[] = new byte[1024];

					while ((count = input.read(data)) != -1) {
						// Progress is the share of files already completed, recomputed for every
						// 1024-byte chunk: with 4 URLs, each chunk of the third file reports 50,
						// and the last file reports 75, so 100 is never published.
						publishProgress("" + (int) ((cpt * 100) / (float) total));
						output.write(data, 0, count);
					}

					// Streams are closed only after a complete copy. An exception ends the whole
					// task, so files fetched before it stay on disk and later URLs are not
					// attempted.
					cpt++;
					output.flush();
					output.close();
					input.close();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Returning the exception text instead of null tells onPostExecute the download
				// failed, so the row keeps its not-downloaded state and its URLs.
				return e.toString();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// The value is the integer string built in doInBackground, between 0 and just under
			// 100.
			mProgressDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String error) {
			try {
				// The row is marked downloaded only when every file arrived and the dialog is
				// still showing. Clearing its URLs leaves nothing further to fetch.
				if (mProgressDialog != null && mProgressDialog.isShowing()) {
					mProgressDialog.dismiss();
					if (error == null) {
						items.get(this.position).setDownload(true);
						items.get(this.position).setUrls(new ArrayList<String>(0));
						notifyDataSetChanged();
					}
				}
			} catch (IllegalArgumentException ex) {
				Log.e("Error", "ProgressDialog", ex.fillInStackTrace());
			} catch (Exception ex) {
				Log.e("Error", "ProgressDialog", ex.fillInStackTrace());
			} finally {
				// The dialog is cleared in every case, so the next download click has to create a
				// new dialog before starting another task.
				mProgressDialog = null;
			}
		}
	}

}
