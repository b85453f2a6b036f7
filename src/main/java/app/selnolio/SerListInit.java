package app.selnolio;

import kotlin.ResultKt;

import com.cydeto.privacywifiprotection.bean.SerPwpBean;

import java.util.ArrayList;

import org.json.JSONArray;

import app.setup2.PrefsStore;

// Parses the stored server list JSON; stops at the first entry that fails.
public final class SerListInit extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SerListInit INSTANCE = new SerListInit();

    public SerListInit() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            // Property index 5 must match the server list entry in
            // PrefsStore.PROPERTIES.
            String serListJson = PrefsStore.serviceListStore.getValue(PrefsStore.PROPERTIES[5]);
            // An empty string (nothing stored yet) is an empty list; malformed or non-array JSON
            // is rethrown below.
            JSONArray jsonArray = new JSONArray(serListJson.isEmpty() ? "[]" : serListJson);
            int length = jsonArray.length();
            ArrayList arrayList = new ArrayList();
            int i = 0;
            // An empty array yields an empty list.
            if (length > 0) {
                while (true) {
                    int next = i + 1;
                    try {
                        arrayList.add(new com.google.gson.Gson().fromJson(jsonArray.get(i).toString(), SerPwpBean.class));
                        if (next >= length) {
                            return arrayList;
                        }
                        i = next;
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                        return arrayList;
                    }
                }
            }
            return arrayList;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
