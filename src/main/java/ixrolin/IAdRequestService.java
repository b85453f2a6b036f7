/*
 * Declares a binder-style service contract (it extends IInterface) whose calls pass objects as
 * ObjectWrapper values; fetchSignals and fetchSignalsRemote share one signature of a key, a
 * wrapper and seven strings.
 */
package ixrolin;

import adwrapper.ObjectWrapper;
import android.os.IInterface;

public interface IAdRequestService extends IInterface {
    void attachListener(ObjectWrapper wrapper);

    boolean checkToken(ObjectWrapper wrapper);

    void detachListener(ObjectWrapper wrapper);

    ObjectWrapper fetchSignals(String key, ObjectWrapper wrapper, String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    ObjectWrapper fetchSignalsRemote(String key, ObjectWrapper wrapper, String first, String second, String third, String fourth, String fifth, String sixth, String seventh);

    String getVersion();

    void reportEvent(ObjectWrapper source, ObjectWrapper target);

    void forwardEvent(ObjectWrapper source, ObjectWrapper target);
}
