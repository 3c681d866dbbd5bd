package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyrabex.essential.exception.NearNetWorkException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.Observable;
import rx.functions.Func0;

/**
 * Shared part of the repository test doubles. mode 1 means success and mode 2 means error, as in
 * MemberManagerRepoMock; netDelay adds a simulated wait to every call. Entities are built from
 * key/value pairs the way Gson builds them from a server reply.
 */
abstract class BaseRepoMock implements DataRepoMockMode {

    private int mode = 1;
    private boolean netDelay = false;
    protected final Gson gson = new Gson();

    @Override
    public void errorMode() {
        mode = 2;
    }

    @Override
    public void successMode() {
        mode = 1;
    }

    @Override
    public void netDelayMock(boolean open) {
        netDelay = open;
    }

    /**
     * Runs on subscription: waits when the delay is on, then emits the built answer in success
     * mode or a network error in error mode.
     */
    protected <T> Observable<T> answer(Func0<T> data) {
        // Observable.create runs this body on every subscription, so the delay and data.call()
        // repeat each time. A mock's state changes only in success mode, because data.call() is
        // never reached in error mode.
        return Observable.create(subscriber -> {
            if (netDelay) {
                try {
                    // Simulated network latency of 500 ms.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (mode == 1) {
                subscriber.onNext(data.call());
                subscriber.onCompleted();
            } else {
                subscriber.onError(new NearNetWorkException("error", "-1"));
            }
        });
    }

    protected <T> T entity(Class<T> cls, Object... keyValues) {
        return gson.fromJson(json(keyValues), cls);
    }

    protected JsonObject json(Object... keyValues) {
        JsonObject object = new JsonObject();
        // Even positions are keys and odd positions are values. A trailing key with no value is
        // dropped, so json("a", 1, "b") gives {"a":1}. A repeated key keeps the last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            object.add(String.valueOf(keyValues[i]), gson.toJsonTree(keyValues[i + 1]));
        }
        return object;
    }

    protected JsonArray array(int size, Item item) {
        JsonArray array = new JsonArray();
        // Calls item once for each index from 0 to size - 1. A size of zero or less gives an empty
        // array.
        for (int i = 0; i < size; i++) {
            array.add(item.call(i));
        }
        return array;
    }

    protected interface Item {
        JsonElement call(int index);
    }

    protected String now() {
        // Uses the default time zone, with the same pattern the seeded records use.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
