/*
 * One class implements ten callback interfaces, and the int mode fixed at construction selects
 * what each callback does. Many methods switch on mode and cast their untyped argument to the type
 * that mode expects, so a wrong argument type fails with ClassCastException. The largest piece,
 * apply, converts Caption objects to and from Bundles: mode 25 writes a Caption into a Bundle and
 * mode 24 reads one back, using the same keys and the same span type codes 1 to 4. Other branches
 * extract fields, encode reports, build a frame processor factory by reflection, or create a
 * Registry that shares one lazily made ActionHandler.
 */
package app.callbacks2;

import app.bridge.FrameProcessorFactory;
import app.bridge.ValueHolder;

import adapter.RecentAdapter;
import adapter.RecentCounter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import codes.ResultCallback;

import com.adcolony.sdk.ReportDialog;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.v0_2;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import common.ObjectSupplier;

import consumers.ItemConsumer;

import encoders.DataEncoder;

import encoding.ReportEncoding;

import factory.ComponentFactory;

import holders.PodcastRowHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import mapping.Mapper;

import registry.ActionHandler;
import registry.Registration;
import registry.Registry;

import reports.Report;

import dialog.CancelListener;
import tasks.ErrorHandler;

import text.AnnotationSpan;
import text.Caption;
import text.CaptionSpans;
import text.EmphasisSpan;
import text.InlineSpan;
import text.SpeakerSpan;

public final class CompositeCallback implements OnSuccessListener, ErrorHandler, ObjectSupplier, CancelListener, Continuation, Mapper, ItemConsumer, ComponentFactory, RecentAdapter, ResultCallback {
    /**
     * Selects the branch in each switching method; a value a method does not list falls to its
     * default branch.
     */
    public final int mode;

    public CompositeCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public Object then(Task task) {
        // Mode 8 yields a boxed 403 and every other mode -1, without reading the task.
        switch (this.mode) {
            case 8:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public void onSuccess(Object data) {
        // Mode 0 requires an AppSetIdInfo; any other mode requires a String, throwing
        // ClassCastException otherwise, and passes b_2.v a message with that string appended.
        switch (mode) {
            case 0:
                v0_2.a((AppSetIdInfo) data);
                break;
            default:
                androidx.media3.session.legacy.b_2.v("Starting InAppMessaging runtime with Installation ID " + ((String) data));
        }
    }

    @Override
    public void accept(Object input) {
        // Mode 2 expects a File and mode 5 a PodcastRowHolder; every other mode treats input as an
        // ExecutorService.
        switch (mode) {
            case 2:
                files.FileCleaner.delete((File) input);
                break;
            case 5:
                ((PodcastRowHolder) input).callback.invoke();
                break;
            // shutdown stops new submissions but lets already queued tasks finish, and it does not
            // wait for them.
            default:
                ((ExecutorService) input).shutdown();
        }
    }

    private void release() {
    }


    @Override
    public Object apply(Object input) {
        switch (this.mode) {
            case 4:
                // Returns the simple class name of the node's content, for example "String" for
                // String content; null content throws NullPointerException.
                return ((render.Node) input).getContent().getClass().getSimpleName();
            case 6:
                return ((ValueHolder) input).value;
            case 10:
                Report report = (Report) input;
                DataEncoder encoder = ReportEncoding.ENCODER;
                // Encodes into memory and returns the bytes; if encode throws, whatever was
                // written before the failure is returned.
                ByteArrayOutputStream reportStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(report, reportStream);
                } catch (IOException e) {
                    // Ignored: the target stream is in memory.
                }
                return reportStream.toByteArray();
            case 16:
                return ((timeline.TimedItem) input).time;
            case 17:
                return ((timeline.TimedItem) input).payload;
            case 18:
                return (model.Item) input;
            // Returns the same object, failing at once with ClassCastException if it is not a
            // model.Item.
            case 24:
                // Rebuilds a Caption from a Bundle such as one written by mode 25; each absent key
                // falls back to a default instead of failing.
                Bundle bundle = (Bundle) input;
                CharSequence storedText = bundle.getCharSequence(Caption.KEY_TEXT);
                CharSequence text = storedText;
                if (storedText != null) {
                    // Spans are restored only when text exists, so a Bundle with spans but no text
                    // yields null text.
                    ArrayList<Bundle> spanBundles = bundle.getParcelableArrayList(Caption.KEY_CUSTOM_SPANS);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        for (Bundle spanBundle : spanBundles) {
                            int start = spanBundle.getInt(CaptionSpans.KEY_START);
                            int end = spanBundle.getInt(CaptionSpans.KEY_END);
                            int flags = spanBundle.getInt(CaptionSpans.KEY_FLAGS);
                            // Type 1 is AnnotationSpan, 2 EmphasisSpan, 3 InlineSpan and 4
                            // SpeakerSpan, matching the codes mode 25 writes; a missing type reads
                            // as -1 and, like any unknown code, adds no span.
                            int spanType = spanBundle.getInt(CaptionSpans.KEY_TYPE, -1);
                            // Types 1, 2 and 4 read params, so a span bundle of those types
                            // without params throws NullPointerException.
                            Bundle params = spanBundle.getBundle(CaptionSpans.KEY_PARAMS);
                            if (spanType == 1) {
                                spannable.setSpan(new AnnotationSpan(Objects.requireNonNull(params.getString(AnnotationSpan.KEY_TEXT)), params.getInt(AnnotationSpan.KEY_POSITION)), start, end, flags);
                            } else if (spanType != 2) {
                                if (spanType != 3) {
                                    if (spanType == 4) {
                                        spannable.setSpan(new SpeakerSpan(Objects.requireNonNull(params.getString(SpeakerSpan.KEY_NAME))), start, end, flags);
                                    }
                                } else {
                                    spannable.setSpan(new InlineSpan(), start, end, flags);
                                }
                            } else {
                                spannable.setSpan(new EmphasisSpan(params.getInt(EmphasisSpan.KEY_STYLE), params.getInt(EmphasisSpan.KEY_FILL), params.getInt(EmphasisSpan.KEY_POSITION)), start, end, flags);
                            }
                        }
                        text = spannable;
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_ALIGNMENT);
                Layout.Alignment multiRowAlignment = (Layout.Alignment) bundle.getSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT);
                // A parceled Bitmap wins; otherwise the PNG bytes from mode 25 are decoded, and
                // bytes that do not decode leave the bitmap null.
                Bitmap parceledBitmap = bundle.getParcelable(Caption.KEY_BITMAP);
                Bitmap bitmap = parceledBitmap;
                if (parceledBitmap == null) {
                    byte[] byteArray = bundle.getByteArray(Caption.KEY_BITMAP_BYTES);
                    Bitmap decoded = null;
                    if (byteArray != null) {
                        decoded = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                    bitmap = decoded;
                }
                // -3.4028235E38f equals -Float.MAX_VALUE; it and Integer.MIN_VALUE are the
                // defaults for float and int fields whose key is absent.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;
                // Line and line type are read only as a pair: a Bundle with KEY_LINE 0.5 but no
                // KEY_LINE_TYPE leaves line at -Float.MAX_VALUE and lineType at Integer.MIN_VALUE.
                if (bundle.containsKey(Caption.KEY_LINE) && bundle.containsKey(Caption.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Caption.KEY_LINE);
                    lineType = bundle.getInt(Caption.KEY_LINE_TYPE);
                }
                int lineAnchor = bundle.containsKey(Caption.KEY_LINE_ANCHOR) ? bundle.getInt(Caption.KEY_LINE_ANCHOR) : Integer.MIN_VALUE;
                float position = bundle.containsKey(Caption.KEY_POSITION) ? bundle.getFloat(Caption.KEY_POSITION) : -3.4028235E38f;
                int positionAnchor = bundle.containsKey(Caption.KEY_POSITION_ANCHOR) ? bundle.getInt(Caption.KEY_POSITION_ANCHOR) : Integer.MIN_VALUE;
                float textSize = -3.4028235E38f;
                int textSizeType = Integer.MIN_VALUE;
                // As with line, text size and its type are read only together.
                if (bundle.containsKey(Caption.KEY_TEXT_SIZE) && bundle.containsKey(Caption.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Caption.KEY_TEXT_SIZE);
                    textSizeType = bundle.getInt(Caption.KEY_TEXT_SIZE_TYPE);
                }
                float size = bundle.containsKey(Caption.KEY_SIZE) ? bundle.getFloat(Caption.KEY_SIZE) : -3.4028235E38f;
                float bitmapHeight = bundle.containsKey(Caption.KEY_BITMAP_HEIGHT) ? bundle.getFloat(Caption.KEY_BITMAP_HEIGHT) : -3.4028235E38f;
                int windowColor = bundle.containsKey(Caption.KEY_WINDOW_COLOR) ? bundle.getInt(Caption.KEY_WINDOW_COLOR) : Color.BLACK;
                // The window color only counts as set when a color value is present as well.
                boolean windowColorSet = bundle.getBoolean(Caption.KEY_WINDOW_COLOR_SET, false) && bundle.containsKey(Caption.KEY_WINDOW_COLOR);
                // The constructor takes textSizeType before textSize, the reverse of the read
                // order, and ends with vertical type (default Integer.MIN_VALUE) and shear
                // (default 0.0f).
                return new Caption(text, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, bundle.containsKey(Caption.KEY_VERTICAL_TYPE) ? bundle.getInt(Caption.KEY_VERTICAL_TYPE) : Integer.MIN_VALUE, bundle.containsKey(Caption.KEY_SHEAR) ? bundle.getFloat(Caption.KEY_SHEAR) : 0.0f);
            case 25:
                Caption caption = (Caption) input;
                // getClass acts as a null check, so a null caption throws before any Bundle is
                // built.
                caption.getClass();
                Bundle captionBundle = new Bundle();
                CharSequence captionText = caption.text;
                if (captionText != null) {
                    captionBundle.putCharSequence(Caption.KEY_TEXT, captionText);
                    // Only Spanned text carries spans; plain text is stored without
                    // KEY_CUSTOM_SPANS.
                    if (captionText instanceof Spanned) {
                        // The list is grouped by span class rather than by position, so mode 24
                        // adds spans back in that grouped order.
                        ArrayList spanList = new ArrayList();
                        Spanned spanned = (Spanned) captionText;
                        for (AnnotationSpan annotationSpan : spanned.getSpans(0, spanned.length(), AnnotationSpan.class)) {
                            annotationSpan.getClass();
                            Bundle params = new Bundle();
                            params.putString(AnnotationSpan.KEY_TEXT, annotationSpan.text);
                            params.putInt(AnnotationSpan.KEY_POSITION, annotationSpan.position);
                            spanList.add(CaptionSpans.toBundle(spanned, annotationSpan, 1, params));
                        }
                        for (EmphasisSpan emphasisSpan : spanned.getSpans(0, spanned.length(), EmphasisSpan.class)) {
                            emphasisSpan.getClass();
                            Bundle params = new Bundle();
                            params.putInt(EmphasisSpan.KEY_STYLE, emphasisSpan.style);
                            params.putInt(EmphasisSpan.KEY_FILL, emphasisSpan.fill);
                            params.putInt(EmphasisSpan.KEY_POSITION, emphasisSpan.position);
                            spanList.add(CaptionSpans.toBundle(spanned, emphasisSpan, 2, params));
                        }
                        for (InlineSpan inlineSpan : spanned.getSpans(0, spanned.length(), InlineSpan.class)) {
                            // InlineSpan carries no fields, so it is written with null params;
                            // mode 24 never reads params for type 3.
                            spanList.add(CaptionSpans.toBundle(spanned, inlineSpan, 3, null));
                        }
                        for (SpeakerSpan speakerSpan : spanned.getSpans(0, spanned.length(), SpeakerSpan.class)) {
                            speakerSpan.getClass();
                            Bundle params = new Bundle();
                            params.putString(SpeakerSpan.KEY_NAME, speakerSpan.name);
                            spanList.add(CaptionSpans.toBundle(spanned, speakerSpan, 4, params));
                        }
                        // An empty span list is left out, which mode 24 treats the same as no
                        // spans.
                        if (!spanList.isEmpty()) {
                            captionBundle.putParcelableArrayList(Caption.KEY_CUSTOM_SPANS, spanList);
                        }
                    }
                }
                // Every layout field is written whether set or not, so after a round trip mode 24
                // finds all keys and reads back the stored values rather than its own defaults.
                captionBundle.putSerializable(Caption.KEY_ALIGNMENT, caption.alignment);
                captionBundle.putSerializable(Caption.KEY_MULTI_ROW_ALIGNMENT, caption.multiRowAlignment);
                captionBundle.putFloat(Caption.KEY_LINE, caption.line);
                captionBundle.putInt(Caption.KEY_LINE_TYPE, caption.lineType);
                captionBundle.putInt(Caption.KEY_LINE_ANCHOR, caption.lineAnchor);
                captionBundle.putFloat(Caption.KEY_POSITION, caption.position);
                captionBundle.putInt(Caption.KEY_POSITION_ANCHOR, caption.positionAnchor);
                captionBundle.putInt(Caption.KEY_TEXT_SIZE_TYPE, caption.textSizeType);
                captionBundle.putFloat(Caption.KEY_TEXT_SIZE, caption.textSize);
                captionBundle.putFloat(Caption.KEY_SIZE, caption.size);
                captionBundle.putFloat(Caption.KEY_BITMAP_HEIGHT, caption.bitmapHeight);
                captionBundle.putBoolean(Caption.KEY_WINDOW_COLOR_SET, caption.windowColorSet);
                captionBundle.putInt(Caption.KEY_WINDOW_COLOR, caption.windowColor);
                captionBundle.putInt(Caption.KEY_VERTICAL_TYPE, caption.verticalType);
                captionBundle.putFloat(Caption.KEY_SHEAR, caption.shear);
                // The bitmap is stored only as PNG bytes under KEY_BITMAP_BYTES, never under
                // KEY_BITMAP, so mode 24 takes its decode path.
                Bitmap captionBitmap = caption.bitmap;
                if (captionBitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless and ignores the quality argument; a false return from
                    // compress goes to Assertions.checkState.
                    Assertions.checkState(captionBitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    captionBundle.putByteArray(Caption.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return captionBundle;
            default:
                // Any other mode returns the item's time as a boxed Long with C.TIME_UNSET turned
                // into 0: TIME_UNSET gives 0L and 5000 gives 5000L.
                long time = ((timeline.TimedItem) input).time;
                if (time == C.TIME_UNSET) {
                    return 0L;
                }
                return time;
        }
    }

    @Override
    public int getMaxCount() {
        int count = RecentCounter.count;
        return Integer.MAX_VALUE;
    }

    public boolean checkCode(final int kind, final int first, final int second, final int third, final int fourth) {
        // Mode 1 rejects everything. Otherwise the result is true when the first three values
        // match one of two fixed sequences and the fourth matches that sequence's last value, with
        // kind 2 accepting any fourth value.
        switch (mode) {
            case 1:
                return false;
            default:
                return first == 67 && second == 79 && third == 77 && (fourth == 77 || kind == 2) || first == 77 && second == 76 && third == 76 && (fourth == 84 || kind == 2);
        }
    }

    @Override
    public void onError(final Exception exc) {
    }

    @Override
    public Object get() {
        // Mode 7 always throws; every other mode builds a new factory on each call.
        switch (mode) {
            case 7:
                throw new IllegalStateException();
            default:
                // Builds the factory through reflection.
                try {
                    Class<?> defaultVideoFrameProcessorClass = Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                    Object instance = defaultVideoFrameProcessorClass.getConstructor().newInstance();
                    // Any failure, including a missing class, a null result or a result that is
                    // not a FrameProcessorFactory, is wrapped in an IllegalStateException.
                    Object result = defaultVideoFrameProcessorClass.getMethod("build").invoke(instance);
                    return (FrameProcessorFactory) Objects.requireNonNull(result);
                } catch (final Exception e) {
                    throw new IllegalStateException(e);
                }
        }
    }


    @Override
    public void handleError(final Exception exc) {
    }

    @Override
    public Object create(final ReportDialog dependencyContainer) {
        // create ignores mode; every Registry it returns gets the set from dependencyContainer.G
        // for Registration and the one shared ActionHandler.
        final Set registeredComponents = dependencyContainer.G(Registration.class);
        // Lazily creates the shared handler with double-checked locking.
        ActionHandler actionHandler = ActionHandler.instance;
        if (actionHandler == null) {
            synchronized (ActionHandler.class) {
                // The second read inside the lock keeps two threads that both saw null from each
                // making a handler.
                actionHandler = ActionHandler.instance;
                if (actionHandler == null) {
                    actionHandler = new ActionHandler(0);
                    ActionHandler.instance = actionHandler;
                }
            }
        }
        return new Registry(registeredComponents, actionHandler);
    }

    @Override
    public void onCancel() {
        switch (mode) {
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            default:
        }
    }
}
