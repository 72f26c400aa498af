/*
 * Starts the device identifier SDK with this object as its listener, then logs how long the start
 * call took and the code it returned. When the SDK later calls OnSupport, a non-null supplier is
 * shut down first. The supplier and the support flag are then passed to the AppIdsUpdater given at
 * construction.
 */
package com.nordarel.util;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdk;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

public class MiitHelper implements IIdentifierListener {

    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater callback) {
        _listener = callback;
    }

    public void getDeviceIds(Context cxt) {

        long timeStart = System.currentTimeMillis();

        int nres = CallFromReflect(cxt);
        long timelag = System.currentTimeMillis() - timeStart;
        // Both lines use the same label. The first logs the elapsed milliseconds and the second
        // logs the InitSdk result.
        Log.e(getClass().getSimpleName(), "return value: " + String.valueOf(timelag));
        Log.e(getClass().getSimpleName(), "return value: " + String.valueOf(nres));

    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    private int DirectCall(Context cxt) {
        return new MdidSdk().InitSdk(cxt, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends here, so the listener is never told anything in that case.
        if (_supplier == null) {
            return;
        }
        _supplier.shutDown();
        if (_listener != null) {
            _listener.OnIdsAvalid(isSupport, _supplier);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(boolean isSupport, IdSupplier _supplier);
    }

}
