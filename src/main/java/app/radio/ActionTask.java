/*
 * Runs one of four background jobs, chosen by kind, against a target of a matching type.
 * ExecutorTask calls onPreExecute, doInBackground and onPostExecute in that order. Kind 0 copies
 * the current station's stream into an mp3 under Downloads/<app name> until the streams close,
 * then asks the media scanner to index the file. Kind 1 posts a single_radio request and loads
 * artwork for PlayerService, and kind 2 lists those mp3 files into RecorderActivity. Every other
 * kind empties the cache directories for SettingActivity. Recording state lives in static AdConfig
 * fields that are shared with RecorderPlayer.
 */
package app.radio;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.adapters2.RecorderAdapter;

import app.online.malawi.radio1.R;

import app.landalia.callbacks.ActionRouter;

import app.landalia.handler.Mp3FileFilter;

import model.RecorderItem;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Random;

import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.RecorderActivity;
import lantevik.landalia.activity.SettingActivity;

import cleanup.CacheCleaner;

import config.AdConfig;

public final class ActionTask extends ApiTask {
    /**
     * The kind picks the job and the target's type: 0 needs a RecorderPlayer, 1 a PlayerService, 2
     * a RecorderActivity, and anything else a SettingActivity. A mismatch throws
     * ClassCastException at the cast; in doInBackground for kinds 1 and 2 and the cache job, that
     * exception is caught and gives "0".
     */
    public final int kind;
    public final Object target;

    public ActionTask(Object target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object obj) {
        switch (kind) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    Random random = AppUtils.random;
                    // nextInt(1048) gives 0 to 1047, so the suffix falls between 2048 and 3095.
                    int suffix = random.nextInt(1048) + 2048;
                    // The name comes from the current station title: spaces become hyphens, then
                    // anything other than letters, digits and hyphens is dropped. For example,
                    // "Hot FM!" with suffix 2500 becomes "Hot-FM-Recording-2500".
                    String fileName =
                            AdConfig.playList.get(AdConfig.playPosition).title.replace(" ", "-")
                                    .replaceAll("[^a-zA-Z0-9-]", "") + "-Recording-" + suffix;

                    String root = Environment.getExternalStorageDirectory().toString();
                    String separator = File.separator;
                    File recordingDir = new File(root + separator + Environment.DIRECTORY_DOWNLOADS +
                            separator + ((RecorderPlayer) target).context.getString(R.string.app_name));
                    // The result of mkdirs is not checked. If the folder still does not exist, the
                    // FileOutputStream constructor throws and the catch returns the builder while
                    // it is still empty.
                    if (!recordingDir.exists()) {
                        recordingDir.mkdirs();
                    }
                    String filePath = recordingDir + "/" + fileName + ".mp3";

                    // Both streams are kept in static AdConfig fields so that
                    // RecorderPlayer.closeStreams can end this loop from another thread.
                    AdConfig.recordingStream =
                            new URL(AdConfig.playList.get(AdConfig.playPosition).streamUrl).openStream();
                    AdConfig.recordingOutput = new FileOutputStream(filePath);
                    // The path is appended only after both streams have opened, so any failure
                    // before this point sends an empty builder to onPostExecute.
                    stringBuilder.append(filePath);

                    // Runs until the streams are closed from outside or the stream ends
                    while (true) {
                        byte[] buffer = new byte[256];
                        Log.d("buffer.print", "" + Arrays.toString(buffer));

                        while (true) {
                            // read blocks until data arrives and fills at most 256 bytes per call;
                            // each chunk is written out before the next read.
                            int bufferLength = AdConfig.recordingStream.read(buffer);
                            // A -1 read is the end of the stream: the recording is closed and
                            // its path goes to onPostExecute.
                            if (bufferLength == -1) {
                                RecorderPlayer.closeStreams();
                                return stringBuilder;
                            }
                            AdConfig.recordingOutput.write(buffer, 0, bufferLength);
                        }
                    }
                } catch (Exception ignore) {
                    // Once a stream is closed from outside, the next read or write throws, and
                    // the builder goes to onPostExecute.
                    return stringBuilder.append("");
                }

            case 1:
                try {
                    // Boolean.TRUE.equals treats a null singleRadioMode as false, so the request
                    // is skipped and only the artwork loads.
                    boolean hasRequest = Boolean.TRUE.equals(AdConfig.singleRadioMode);
                    PlayerService service = ((PlayerService) target);
                    if (hasRequest) {
                        AppUtils.executeRequest(service.connectionChecker.getApiRequest("single_radio", 0,
                                AdConfig.playList.get(AdConfig.playPosition).id, "", "", "", "",
                                "", "", "", "", "", "", "", null));
                    }

                    PlayerService.loadBitmapFromUrl(
                            service, AdConfig.playList.get(AdConfig.playPosition).imageUrl);

                    // "1" even when the request failed, since executeRequest swallows errors; "0"
                    // only if something here throws, such as an out-of-range playPosition.
                    return "1";
                } catch (Exception ignore) {
                    return "0";
                }

            case 2:
                RecorderActivity activity = (RecorderActivity) target;

                try {
                    String root = Environment.getExternalStorageDirectory().toString();
                    String separator = File.separator;
                    File mediaStorage = new File(root + separator + Environment.DIRECTORY_DOWNLOADS +
                            separator + activity.getString(R.string.app_name));
                    // listFiles returns null when the folder is missing or cannot be read; then
                    // the loop is skipped and the job reports "1" with no items.
                    File[] files = mediaStorage.listFiles(new Mp3FileFilter());

                    if (files != null) {
                        for (int i = 0; i < files.length; i++) {
                            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                            metaRetriever.setDataSource(files[i].getAbsolutePath());

                            String name = files[i].getName();

                            // The duration comes back as a millisecond string; "185000", for
                            // example, goes through formatDuration to "03:05". A null duration
                            // stays null on the item.
                            String duration = metaRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION);
                            metaRetriever.release();
                            if (duration != null) {
                                long dur = Long.parseLong(duration);
                                duration = AppUtils.formatDuration(dur);
                            }

                            String url = files[i].getAbsolutePath();
                            long fileSize = files[i].length();

                            // The item's id is its index in this listing, so ids follow the order
                            // of listFiles.
                            RecorderItem recordingItem = new RecorderItem(
                                    String.valueOf(i), url, name, duration, fileSize);
                            // Items are added from the background thread; onPreExecute has already
                            // emptied the list on the main thread.
                            activity.items.add(recordingItem);
                        }
                    }
                    return "1";
                } catch (Exception ignore) {
                    return "0";
                }

            default:
                SettingActivity settingActivity = ((SettingActivity) target);
                try {
                    File cache = settingActivity.getCacheDir();
                    int cacheIsSet = CacheCleaner.flag;
                    // Each delete step has its own catch, so a failure in the internal cache still
                    // lets the external cache be cleared.
                    if (cache != null) {
                        try {
                            if (cache.isDirectory()) {
                                CacheCleaner.deleteRecursively(cache);
                            }
                        } catch (Exception ignore) { }
                        try {
                            cache.delete();
                        } catch (Exception ignore) { }
                    }
                    File externalCache = settingActivity.getExternalCacheDir();
                    if (externalCache != null) {
                        try {
                            if (externalCache.isDirectory()) {
                                CacheCleaner.deleteRecursively(externalCache);
                            }
                        } catch (Exception ignore) { }
                        try {
                            externalCache.delete();
                        } catch (Exception ignore) { }
                    }
                    // The inner catches swallow delete failures, so this returns "1" even when
                    // files remain.
                    return "1";
                } catch (Exception ignore) {
                    return "0";
                }
        }
    }

    @Override
    public final void onPostExecute(Object status) {
        switch (kind) {
            case 0:
                // status is the builder returned by doInBackground. The broadcast below asks the
                // media scanner to index the recorded file; an empty builder makes the path an
                // empty string.
                StringBuilder builder = ((StringBuilder) status);
                new StringBuilder().append((StringBuilder) status);
                ((RecorderPlayer) target).context.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                                new File(String.valueOf(builder)))));
                return;
            case 1:
                return;
            case 2:
                String msg = (String) status;
                RecorderActivity activity = (RecorderActivity) target;
                // Skipped for an activity that is finishing, so views are not touched while it
                // closes.
                if (!activity.isFinishing()) {
                    // The adapter is attached and the spinner hidden only when files were found.
                    if (!activity.items.isEmpty()) {
                        activity.adapter = new RecorderAdapter(
                                activity, activity.items, new ActionRouter(this, 20));
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.progressBar.setVisibility(View.GONE);
                    }

                    // These run whether or not files were found, so the storage info and the empty
                    // view show the current state.
                    RecorderActivity.updateStorageInfo(activity, false);
                    activity.showEmptyState();
                }
                return;
            default:
                // Runs the same way whatever doInBackground returned: the dialog closes, a toast
                // appears and the size label is reset to "0 MB".
                if (!((SettingActivity) target).isFinishing()) {
                    ((SettingActivity) target).progressDialog.dismiss();
                    Toast.makeText(
                            ((SettingActivity) target),
                            ((SettingActivity) target).getString(R.string.cache_cleared),
                            Toast.LENGTH_SHORT).show();
                    ((SettingActivity) target).cacheSizeText.setText("0 MB");
                }
        }
    }

    @Override
    public void onPreExecute() {
        switch (kind) {
            case 0:
                // Ending an earlier recording first makes its blocked read or write throw.
                // closeStreams also clears isRecording, which is why the flag is set to true only
                // afterwards.
                RecorderPlayer.closeStreams();
                AdConfig.isRecording = true;
                return;
            case 2:
                RecorderActivity recorderActivity = (RecorderActivity) target;
                // The list is emptied here, before doInBackground fills it again, so repeated runs
                // do not duplicate entries.
                if (!recorderActivity.items.isEmpty()) recorderActivity.items.clear();
                recorderActivity.emptyContainer.setVisibility(View.GONE);
                recorderActivity.progressBar.setVisibility(View.VISIBLE);
                return;
            // The progress dialog is shown only for kind 3, though onPostExecute dismisses it for
            // every kind above 2.
            case 3:
                SettingActivity settingActivity = ((SettingActivity) target);

                settingActivity.progressDialog.show();
        }
    }
}
