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

/**
 * kind picks both the action and the target's type: 0 RecorderPlayer, 1 PlayerService, 2
 * RecorderActivity, any other SettingActivity.
 */
public final class ActionTask extends ApiTask {
    public final int kind;
    public final Object target;

    public ActionTask(Object target, int type) {
        super(0);
        this.kind = type;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object obj) {
        int type = this.kind;
        Object targetValue = this.target;

        switch (type) {
            case 0:
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    Random random = AppUtils.random;
                    // 2048 to 3095, used only as a filename suffix, so two recordings of one
                    // station can share a name.
                    int fSize = random.nextInt(1048) + 2048;
                    // Spaces become hyphens, then everything but letters, digits and hyphens is
                    // removed: "Radio One FM!" gives "Radio-One-FM-Recording-2500".
                    String fName =
                            AdConfig.playList.get(AdConfig.playPosition).title.replace(" ", "-")
                                    .replaceAll("[^a-zA-Z0-9-]", "") + "-Recording-" + fSize;

                    String root = Environment.getExternalStorageDirectory().toString();
                    String separator = File.separator;
                    File myDir = new File(root + separator + Environment.DIRECTORY_DOWNLOADS +
                            separator + ((RecorderPlayer) targetValue).context.getString(R.string.app_name));
                    if (!myDir.exists()) {
                        myDir.mkdirs();
                    }
                    String fPath = myDir + "/" + fName + ".mp3";

                    // Both streams live in AdConfig so closeStreams can end this loop from another
                    // thread.
                    AdConfig.recordingStream =
                            new URL(AdConfig.playList.get(AdConfig.playPosition).streamUrl).openStream();
                    AdConfig.recordingOutput = new FileOutputStream(fPath);
                    stringBuilder.append(fPath);

                    // Runs until the streams are closed from outside or the stream ends
                    while (true) {
                        byte[] buffer = new byte[256];
                        Log.d("buffer.print", "" + Arrays.toString(buffer));

                        while (true) {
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
                String statusS = "0";
                try {
                    // A null singleRadioMode counts as false, and the request's reply is ignored.
                    boolean hasRequest = Boolean.TRUE.equals(AdConfig.singleRadioMode);
                    PlayerService service = ((PlayerService) targetValue);
                    if (hasRequest) {
                        AppUtils.executeRequest(service.connectionChecker.getApiRequest("single_radio", 0,
                                AdConfig.playList.get(AdConfig.playPosition).id, "", "", "", "",
                                "", "", "", "", "", "", "", null));
                    }

                    PlayerService.loadBitmapFromUrl(
                            service, AdConfig.playList.get(AdConfig.playPosition).imageUrl);

                    // "1" even when the request failed, since executeRequest swallows errors; "0"
                    // only if something here throws, such as an out-of-range currentIndex.
                    return "1";
                } catch (Exception ignore) {
                    return statusS;
                }

            case 2:
                String status = "0";
                RecorderActivity activity = (RecorderActivity) targetValue;

                try {
                    String root = Environment.getExternalStorageDirectory().toString();
                    String separator = File.separator;
                    File mediaStorage = new File(root + separator + Environment.DIRECTORY_DOWNLOADS +
                            separator + activity.getString(R.string.app_name));
                    File[] listFile = mediaStorage.listFiles(new Mp3FileFilter());

                    // listFiles gives null for a missing or unreadable folder; that still returns
                    // "1" with no items.
                    if (listFile != null) {
                        // Ids are list positions as strings, so they shift when files are added or
                        // removed.
                        for (int i = 0; i < listFile.length; i++) {
                            MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
                            metaRetriever.setDataSource(listFile[i].getAbsolutePath());

                            String name = listFile[i].getName();

                            String duration = metaRetriever.extractMetadata(
                                    MediaMetadataRetriever.METADATA_KEY_DURATION);
                            metaRetriever.release();
                            // A file with no duration keeps a null duration; an unparsable one
                            // aborts the scan with "0", keeping the items already added.
                            if (duration != null) {
                                long dur = Long.parseLong(duration);
                                duration = AppUtils.formatDuration(dur);
                            }

                            String url = listFile[i].getAbsolutePath();
                            long fileSiz = listFile[i].length();

                            RecorderItem recordingItem = new RecorderItem(
                                    String.valueOf(i), url, name, duration, fileSiz);
                            activity.items.add(recordingItem);
                        }
                    }
                    return "1";
                } catch (Exception ignore) {
                    return status;
                }

            default:
                String statusT = "0";
                SettingActivity act = ((SettingActivity) targetValue);
                try {
                    File cache = act.getCacheDir();
                    int cacheIsSet = CacheCleaner.flag;
                    // Contents go before the directory, and each step's failure is swallowed so
                    // the external cache is still tried.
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
                    File ecache = act.getExternalCacheDir();
                    if (ecache != null) {
                        try {
                            if (ecache.isDirectory()) {
                                CacheCleaner.deleteRecursively(ecache);
                            }
                        } catch (Exception ignore) { }
                        try {
                            ecache.delete();
                        } catch (Exception ignore) { }
                    }
                    // "1" even if some deletions failed.
                    return "1";
                } catch (Exception ignore) {
                    return statusT;
                }
        }
    }

    @Override
    public final void onPostExecute(Object status) {
        int type = this.kind;
        Object targetValue = this.target;
        switch (type) {
            case 0:
                StringBuilder builder = ((StringBuilder) status);
                new StringBuilder().append((StringBuilder) status);
                ((RecorderPlayer) targetValue).context.sendBroadcast(
                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                                new File(String.valueOf(builder)))));
                return;
            case 1:
                return;
            case 2:
                String msg = (String) status;
                RecorderActivity activity = (RecorderActivity) targetValue;
                // No views are touched once the activity is finishing.
                if (!activity.isFinishing()) {
                    // The adapter is set only for a non-empty list; showEmptyState runs either
                    // way.
                    if (!activity.items.isEmpty()) {
                        activity.adapter = new RecorderAdapter(
                                activity, activity.items, new ActionRouter(this, 20));
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.progressBar.setVisibility(View.GONE);
                    }

                    RecorderActivity.updateStorageInfo(activity, false);
                    activity.showEmptyState();
                }
                return;
            default:
                // Dismisses the ad manager shown in onPreExecute case 3 and sets the size label
                // without measuring.
                if (!((SettingActivity) targetValue).isFinishing()) {
                    ((SettingActivity) targetValue).progressDialog.dismiss();
                    Toast.makeText(
                            ((SettingActivity) targetValue),
                            ((SettingActivity) targetValue).getString(R.string.cache_cleared),
                            Toast.LENGTH_SHORT).show();
                    ((SettingActivity) targetValue).cacheSizeText.setText("0 MB");
                }
        }
    }

    @Override
    public void onPreExecute() {
        int i = this.kind;
        Object obj = this.target;

        // Kind 1 has no pre-step; the settings cleanup is matched here as 3, elsewhere by default.
        switch (i) {
            case 0:
                // Any earlier recording is stopped first, because closeStreams clears the flag
                // that is set next.
                RecorderPlayer.closeStreams();
                AdConfig.isRecording = true;
                return;
            case 2:
                RecorderActivity act = (RecorderActivity) obj;
                // Cleared here so a repeated scan does not add duplicates.
                if (!act.items.isEmpty()) act.items.clear();
                act.emptyContainer.setVisibility(View.GONE);
                act.progressBar.setVisibility(View.VISIBLE);
                return;
            case 3:
                SettingActivity aa = ((SettingActivity) obj);

                aa.progressDialog.show();
        }
    }
}
