package com.dornerel.core.component.configuration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

/**
 * Everything a feature module is started with: its network settings, one per service and keyed
 * by name, the module's own data, the listener it reports back to, and whether it logs.
 * <p>
 * The config travels in fragment arguments and intents. The listener cannot be written to a
 * parcel, so it stays in this process and is found again when the config is read back.
 *
 * @param <N> type of the services' request data
 * @param <D> type of the module data
 * @param <C> type of the callback listener
 */
public class ModuleConfig<N extends Parcelable, D extends Parcelable, C> implements Parcelable {

    private static final AtomicInteger NEXT_LISTENER_KEY = new AtomicInteger(1);
    private static final Map<Integer, Object> LISTENERS = new HashMap<>();

    private List<Pair<String, NetworkConfig<N>>> networkConfigs;
    private D moduleData;
    private C callbackListener;
    private final boolean logging;
    private int listenerKey;

    public ModuleConfig(List<Pair<String, NetworkConfig<N>>> networkConfigs, D moduleData,
                        C callbackListener, boolean logging) {
        this.networkConfigs = networkConfigs;
        this.moduleData = moduleData;
        this.callbackListener = callbackListener;
        this.logging = logging;
    }

    public List<Pair<String, NetworkConfig<N>>> getNetworkConfigs() {
        return networkConfigs;
    }

    public D getModuleData() {
        return moduleData;
    }

    public void setModuleData(D moduleData) {
        this.moduleData = moduleData;
    }

    public C getCallbackListener() {
        return callbackListener;
    }

    public void setCallbackListener(C callbackListener) {
        this.callbackListener = callbackListener;
    }

    public boolean getLogging() {
        return logging;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (networkConfigs == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(networkConfigs.size());
            for (Pair<String, NetworkConfig<N>> entry : networkConfigs) {
                dest.writeString(entry.getFirst());
                dest.writeParcelable(entry.getSecond(), flags);
            }
        }
        dest.writeParcelable(moduleData, flags);
        dest.writeInt(keepListener());
        dest.writeInt(logging ? 1 : 0);
    }

    private int keepListener() {
        if (callbackListener == null) {
            return 0;
        }
        synchronized (LISTENERS) {
            if (listenerKey == 0) {
                listenerKey = NEXT_LISTENER_KEY.getAndIncrement();
            }
            LISTENERS.put(listenerKey, callbackListener);
        }
        return listenerKey;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private ModuleConfig(Parcel source) {
        int size = source.readInt();
        if (size >= 0) {
            networkConfigs = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                String name = source.readString();
                NetworkConfig<N> config = source.readParcelable(NetworkConfig.class.getClassLoader());
                networkConfigs.add(new Pair<>(name, config));
            }
        }
        moduleData = (D) source.readParcelable(ModuleConfig.class.getClassLoader());
        listenerKey = source.readInt();
        if (listenerKey != 0) {
            synchronized (LISTENERS) {
                callbackListener = (C) LISTENERS.get(listenerKey);
            }
        }
        logging = source.readInt() == 1;
    }

    public static final Creator<ModuleConfig<Parcelable, Parcelable, Object>> CREATOR =
            new Creator<ModuleConfig<Parcelable, Parcelable, Object>>() {
                @Override
                public ModuleConfig<Parcelable, Parcelable, Object> createFromParcel(Parcel source) {
                    return new ModuleConfig<>(source);
                }

                @Override
                public ModuleConfig<Parcelable, Parcelable, Object>[] newArray(int size) {
                    @SuppressWarnings("unchecked")
                    ModuleConfig<Parcelable, Parcelable, Object>[] array = new ModuleConfig[size];
                    return array;
                }
            };
}
