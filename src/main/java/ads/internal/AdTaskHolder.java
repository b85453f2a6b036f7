/*
 * Acts as one of many small callbacks or helpers, picked by the kind each constructor sets, with
 * the untyped fields first and second holding that role's data. Each method casts those fields to
 * the types its matching constructor stored, so calling it on a holder built for another kind can
 * throw ClassCastException or NullPointerException. Roles include random test data and temp files
 * (kind 25), closed caption tracks (kind 2), offline ping storage (kind 8), mediation error
 * reporting (kind 5), provider lists (kind 13) and registry copies (kind 21). Only onSuccess,
 * onFailure and accept switch on kind; the rest assume their kind without checking.
 */
package ads.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.lifecycle.l0_2;

import remote.RemoteService;

import com.google.android.gms.internal.ads.e2_2;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.j9_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.w3_2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import ixrolin.TrackProvider;
import ixrolin.ByteReader;
import ixrolin.EventRecord;
import ixrolin.Provider;
import ixrolin.PlaybackListener;
import ixrolin.MediationAdapter;
import ixrolin.TrackFormatBuilder;
import ixrolin.ResponseCallback;
import ixrolin.TrackInfo;
import ixrolin.ResultCallback;
import ixrolin.MediaInfo;
import ixrolin.EngineHandle;
import ixrolin.LoadRequest;
import ixrolin.ValueConsumer;
import ixrolin.DataSource;
import ixrolin.FlagSet;
import ixrolin.AudioEventReceiver;
import ixrolin.PingStore;
import ixrolin.TrackOutput;
import ixrolin.DataSink;
import ixrolin.EngineException;
import ixrolin.LoadTask;
import ixrolin.MediationCallback;
import ixrolin.BufferedPing;
import ixrolin.StateInfo;
import ixrolin.EngineCallback;
import ixrolin.ResultSink;
import ixrolin.AudioEventListener;
import ixrolin.TransactionStep;
import ixrolin.PlaybackSession;
import ixrolin.CacheDirSupplier;
import ixrolin.CaptionReader;
import ixrolin.ProviderSet;
import ixrolin.EventsHandler;
import ixrolin.TrackFormat;

import loaderror.LoadError;
import registration.Registrant;
import registration.RegistrationStep;
import registry.Registry;
import runtime.AdRuntime;
import source.Source;
import tasks.CompletionListener;
import tasks.CompletionSource;
import tasks.Task;
import track.TrackIdGenerator;
import wrapper.ObjectWrapper;

import v4.AdLog;
import v4.PingScheduler;

public class AdTaskHolder implements CompletionListener, CacheDirSupplier, EngineCallback, com.google.android.gms.ads.mediation.b_2, TransactionStep, ResultCallback, ValueConsumer, EventsHandler, RegistrationStep {
    // Selects which of the shared behaviours this holder performs.
    public int kind;
    /**
     * Role data whose types depend on kind. Some roles leave a field null until a method fills it:
     * createRandomFile stores its temp File in second, and getCacheDirectory stores a File in
     * first.
     */
    public Object first, second;

    /**
     * Kind 20 gets a byte buffer with 512 bytes of initial capacity and a DataOutputStream writing
     * into it. Kind 25 gets the Random that randomBytes and createRandomFile draw from. Any other
     * kind leaves both fields null.
     */
    public AdTaskHolder(int kind) {
        this.kind = kind;
        if (kind == 20) {
            this.first = new ByteArrayOutputStream(512);
            this.second = new DataOutputStream((ByteArrayOutputStream) first);
        } else if (kind == 25) {
            this.first = new Random();
        }
    }

    /**
     * Kind 21 role: works on a copy of the stored registry, puts the registrant under the stored
     * key, marks that key TRUE in the copy's flags map, and returns the copy.
     */
    @Override
    public Registry register(Registrant registrant) {
        Registry registry = ((Registry)first).copy();
        registry.put(((String)second), registrant);
        ((Map)registry.flags).put(((String)second), Boolean.TRUE);
        return registry;
    }

    /**
     * Removes the temp file made by createRandomFile. Before that call second is null, so this
     * does nothing.
     */
    public void deleteFile() {
        if (second != null) {
            ((File)second).delete();
        }
    }

    /**
     * Fills the array 64000 bytes at a time from the shared Random, then fills the remainder. For
     * size 130000, fullChunks is 2, filling offsets 0 and 64000, and tailSize is 2000, written at
     * 128000. Size 0 returns an empty array, and a negative size throws NegativeArraySizeException
     * at the allocation.
     */
    public byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        int fullChunks = size / 64000;
        int tailSize = size % 64000;
        for (int chunkIndex = 0; chunkIndex < fullChunks; ++chunkIndex) {
            byte[] chunk = new byte[64000];
            ((Random)first).nextBytes(chunk);
            System.arraycopy(chunk, 0, bytes, chunkIndex * 64000, 64000);
        }
        // The tail chunk starts at offset fullChunks * 64000, right after the last full chunk.
        if (tailSize > 0) {
            byte[] chunk = new byte[tailSize];
            ((Random)first).nextBytes(chunk);
            System.arraycopy(chunk, 0, bytes, fullChunks * 64000, tailSize);
        }
        return bytes;
    }

    /**
     * Creates a temp file, keeps it in second so deleteFile can remove it, and fills it with size
     * random bytes in the same 64000-byte chunks as randomBytes. The handle comes back open with
     * its file pointer at the end, so a caller that reads must seek to 0 first. Closing it and
     * deleting the file are left to the caller.
     */
    public RandomAccessFile createRandomFile(int size) throws IOException {
        second = File.createTempFile("speed-test-random", ".tmp");
        RandomAccessFile raf = new RandomAccessFile(((File)second).getAbsolutePath(), "rw");
        try {
            // The length is set up front, and the writes below start at position 0, because a new
            // RandomAccessFile's pointer starts there. They overwrite exactly that length.
            raf.setLength(size);
            int fullChunks = size / 64000;
            int tailSize = size % 64000;
            for (int chunkIndex = 0; chunkIndex < fullChunks; ++chunkIndex) {
                byte[] chunk = new byte[64000];
                ((Random)first).nextBytes(chunk);
                raf.write(chunk);
            }
            if (tailSize > 0) {
                byte[] chunk = new byte[tailSize];
                ((Random)first).nextBytes(chunk);
                raf.write(chunk);
            }
        } catch (IOException e) {
            // On failure the handle is closed and the temp file removed before rethrowing.
            raf.close();
            deleteFile();
            throw e;
        }
        return raf;
    }

    public AdTaskHolder(Resources resources, String string, l0_2 owner) {
        kind = 23;
        this.first = resources;
        this.second = string;
    }

    /**
     * Kind 22 stores the string in first and the service in second, the reverse of the parameter
     * order.
     */
    public AdTaskHolder(RemoteService service, String string) {
        kind = 22;
        this.second = service;
        this.first = string;
    }

    public AdTaskHolder(w1_2 engineRequest, EngineHandle engineHandle) {
        kind = 4;
        first = engineRequest;
        second = engineHandle;
    }

    public AdTaskHolder(w3_2 value) {
        kind = 10;
        this.second = value;
    }

    public AdTaskHolder(ResultSink sink, EngineCallback callback) {
        kind = 6;
        this.first = sink;
        this.second = callback;
    }

    public AdTaskHolder(Context context) {
        kind = 3;
        this.second = context;
        this.first = null;
    }

    public AdTaskHolder(PendingResultRegistry pendingResultRegistry, CompletionSource completionSource) {
        kind = 0;
        this.second = pendingResultRegistry;
        this.first = completionSource;
    }

    public AdTaskHolder(String string, ResponseCallback callback) {
        kind = 7;
        this.first = string;
        this.second = callback;
    }

    /**
     * Kind 2 role: one TrackOutput slot per caption format in the list, filled by createTracks and
     * handed on by consumeHeader.
     */
    public AdTaskHolder(List list) {
        kind = 2;
        this.first = list;
        this.second = new TrackOutput[list.size()];
    }

    public AdTaskHolder(PingStore table, BufferedPing ping) {
        kind = 8;
        this.first = table;
        this.second = ping;
    }

    public AdTaskHolder(MediationAdapter adapter, MediationCallback callback) {
        kind = 5;
        this.second = adapter;
        this.first = callback;
    }

    public AdTaskHolder(Source source) {
        kind = 24;
        this.second = Collections.synchronizedMap(new HashMap<>());
        this.first = source;
    }

    public AdTaskHolder(LoadTask task, LoadRequest request) {
        kind = 9;
        this.second = task;
        this.first = request;
    }

    /**
     * Both kind 12 constructors share the kind and differ only in which field is non-null: a
     * source goes in first, a sink in second.
     */
    public AdTaskHolder(DataSource dataSource) {
        kind = 12;
        this.first = dataSource;
        this.second = null;
    }

    public AdTaskHolder(DataSink dataSink) {
        kind = 12;
        this.first = null;
        this.second = dataSink;
    }

    /**
     * Kind 11 keeps the application context rather than the context passed in, and builds an
     * AudioEventReceiver from this holder, the handler and the listener.
     */
    public AdTaskHolder(Context context, Handler handler, AudioEventListener listener) {
        kind = 11;
        this.first = context.getApplicationContext();
        this.second = new AudioEventReceiver(this, handler, listener);
    }

    /**
     * Kind 13 builder step. If the constructor got a capacity of 0, the list is
     * Collections.emptyList(), and add throws UnsupportedOperationException.
     */
    public AdTaskHolder addPrimary(Provider provider) {
        ((List)first).add(provider);
        return this;
    }

    /**
     * A zero capacity gives the immutable empty list, so that side must stay empty. A positive
     * capacity gives a growable ArrayList, and a negative one makes ArrayList throw
     * IllegalArgumentException.
     */
    public AdTaskHolder(int firstCap, int secondCap) {
        kind = 13;
        this.first = firstCap == 0 ? Collections.emptyList() : new ArrayList<>(firstCap);
        this.second = secondCap == 0 ? Collections.emptyList() : new ArrayList<>(secondCap);
    }

    public ProviderSet build() {
        return new ProviderSet<>((List) first, (List) second);
    }

    /**
     * Kind 0 role: dropping the source from callbackResults once its task completes keeps
     * PendingResultRegistry.cancelAll from failing it later.
     */
    @Override
    public void onComplete(Task task) {
        ((PendingResultRegistry)second).callbackResults.remove(((CompletionSource)first));
    }

    /**
     * For each caption format in list order, makes a new track id and opens a track output. It
     * then checks that the mime type is CEA-608 or CEA-708 and gives the output a format with the
     * new id plus the source's mime type, selection flags, language, accessibility channel and
     * initialization data. Each output lands in second at the same index, so consumeHeader only
     * passes filled outputs after this has run.
     */
    public void createTracks(TrackProvider provider, TrackIdGenerator idGenerator) {
        for (int i = 0; i < ((TrackOutput[]) second).length; i++) {
            idGenerator.generateNewId();
            idGenerator.ensureValid();
            TrackOutput output = provider.track(idGenerator.trackId, 3);
            TrackFormat format = (TrackFormat) ((List) first).get(i);
            String mimeType = format.mimeType;
            boolean supported = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            // String.valueOf turns a null mime type into "null", which then ends the error
            // message.
            String value = String.valueOf(mimeType);
            i3_2.i(supported,
                    value.length() != 0 ? "Invalid closed caption mime type provided: ".concat(value)
                    : new String("Invalid closed caption mime type provided: "));
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = idGenerator.formatId();
            builder.mimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.format(new TrackFormat(builder));
            ((TrackOutput[]) second)[i] = output;
        }
    }

    /**
     * The header needs 9 bytes: two 4-byte ints and one unsigned byte. With fewer bytes it returns
     * before reading anything. Captions go to CaptionReader only when all three values match the
     * expected constants.
     */
    public void consumeHeader(long time, ByteReader reader) {
        if (reader.bytesLeft() < 9) {
            return;
        }
        int userDataStartCode = reader.readInt();
        int userDataIdentifier = reader.readInt();
        int userDataTypeCode = reader.readUnsignedByte();
        if (userDataStartCode == 434 && userDataIdentifier == 1195456820 && userDataTypeCode == 3) {
            CaptionReader.consume(time, reader, (TrackOutput[])second);
        }
    }

    public AdTaskHolder addSecondary(Provider provider) {
        ((List)second).add(provider);
        return this;
    }

    public AdTaskHolder(j9_2 tracker, PlaybackSession session) {
        kind = 19;
        this.first = tracker;
        this.second = session;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15:
                PlaybackListener listener15 = (PlaybackListener)value;
                return;
            case 16:
                PlaybackListener listener16 = (PlaybackListener)value;
                return;
            case 17:
                PlaybackListener listener17 = (PlaybackListener)value;
                return;
        }
        PlaybackListener listener = (PlaybackListener)value;
    }

    @Override
    public void onEvents(Object value, FlagSet flags) {
        j9_2 tracker = (j9_2)first;
        PlaybackSession session = (PlaybackSession)second;
        PlaybackListener listener = (PlaybackListener)value;
        SparseArray allRecords = tracker.t;
        SparseArray flaggedRecords = new SparseArray(flags.size());
        for (int i = 0; i < flags.size(); ++i) {
            int eventFlag = flags.get(i);
            EventRecord record = (EventRecord)allRecords.get(eventFlag);
            // Every flag in the set must have a record in the tracker's array; a missing one
            // throws NullPointerException here.
            Objects.requireNonNull(record);
            flaggedRecords.append(eventFlag, record);
        }
    }

    /**
     * Kind 3 role: on the first call builds the File for a "volley" folder under the app cache
     * directory, then reuses it. Only the path is built; nothing is created on disk.
     */
    @Override
    public File getCacheDirectory() {
        if (first == null) {
            first = new File(((Context)second).getCacheDir(), "volley");
        }
        return ((File)first);
    }

    /**
     * Kind 6 reports unavailability and kind 7 ignores the failure. Every other kind is handled as
     * kind 9 and passes the request and throwable to the loader listener's onLoadFailed.
     */
    @Override
    public void onFailure(Throwable throwable) {
        switch (kind) {
            case 6:
                ((EngineCallback)second).onUnavailable();
                return;
            case 7:
                return;
        }
        ((LoadTask)second).loader.listener.onLoadFailed(((LoadRequest)first), throwable);
    }

    /**
     * Kind 5 role: logs the adapter's class name with the error's code, message and domain. It
     * then tells the callback three times, in order: with the error info, with code and message,
     * and with the code alone.
     */
    @Override
    public void f(LoadError error) {
        try {
            String adapterName = ((MediationAdapter)second).adapter.getClass().getCanonicalName();
            int code = error.code;
            String errorMessage = error.message;
            String errorDomain = error.domain;
            // Capacity 85 covers the fixed text (41 + 17 + 16 = 74 characters) plus the 11
            // characters of the longest int, "-2147483648". It is only a starting size.
            AdLog.info(new StringBuilder(String.valueOf(adapterName).length() + 85 + String.valueOf(errorMessage).length() + String.valueOf(errorDomain).length()).append(adapterName).append("failed to load mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(errorMessage).append(". ErrorDomain = ").append(errorDomain).toString());
            ((MediationCallback)first).onAdFailedWithError(error.toErrorInfo());
            ((MediationCallback)first).onAdFailedWithMessage(error.code, error.message);
            ((MediationCallback)first).onAdFailedWithCode(error.code);
        } catch (RemoteException re) {
            // A RemoteException from any of the three callback calls skips the calls after it and
            // is only logged, not rethrown.
            AdLog.warn("", re);
        }
    }

    /**
     * Kind 6 forwards the value to the sink, and kind 7 passes the stored string and callback to
     * the value's a1. Any other kind is handled as kind 9 and reports the request as loaded.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 6:
                ((ResultSink)first).accept(value);
                return;
            case 7:
                ((e2_2)value).a1(((String)first), ((ResponseCallback)second));
                return;
        }
        ((LoadTask)second).loader.listener.onLoaded(((LoadRequest)first));
    }

    /**
     * Kind 8 role, run with an open SQLiteDatabase: inserts the ping as a row of
     * offline_buffered_pings. It then looks up a scheduler for the store's context and schedules
     * with that context wrapped in an ObjectWrapper. It returns null on every path.
     */
    @Override
    public Object transform(Object database) {
        PingStore pingStore = (PingStore)first;
        BufferedPing ping = (BufferedPing)second;
        SQLiteDatabase db = (SQLiteDatabase)database;
        Objects.requireNonNull(pingStore);
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.timestamp));
        values.put("gws_query_id", ((String)ping.queryId));
        values.put("url", ((String)ping.url));
        // The stored event_state is one less than the ping's state; for example, state 1 is stored
        // as 0.
        values.put("event_state", Integer.valueOf(ping.state - 1));
        db.insert("offline_buffered_pings", null, values);
        com.google.android.gms.ads.internal.util.g_2 util = AdRuntime.instance.util;
        PingScheduler scheduler = com.google.android.gms.ads.internal.util.g_2.d(pingStore.context);
        // Without a scheduler, the row stays in the table and nothing is scheduled.
        if (scheduler == null) {
            return null;
        }
        // A scheduling failure is only logged, and the row inserted above stays.
        try {
            Context context = pingStore.context;
            scheduler.schedule(new ObjectWrapper(context));
        } catch (RemoteException e) {
            AdLog.error("Failed to schedule offline ping sender.", e);
        }
        return null;
    }

    /**
     * Kind 4 role: hands the request an EngineException first, then releases the engine handle.
     */
    @Override
    public void onUnavailable() {
        ((w1_2)first).c(new EngineException("Unable to obtain a JavascriptEngine."));
        ((EngineHandle)second).release();
    }

    public AdTaskHolder(EventRecord record, StateInfo stateInfo) {
        kind = 16;
        this.first = record;
        this.second = stateInfo;
    }

    public AdTaskHolder(EventRecord record, TrackInfo trackInfo) {
        kind = 17;
        this.first = record;
        this.second = trackInfo;
    }

    public AdTaskHolder(EventRecord record, MediaInfo mediaInfo) {
        kind = 15;
        this.first = record;
        this.second = mediaInfo;
    }

    public AdTaskHolder(EventRecord record, String string) {
        kind = 18;
        this.first = record;
        this.second = string;
    }

    public AdTaskHolder(Registry registry, String key) {
        kind = 21;
        this.first = registry;
        this.second = key;
    }

}
