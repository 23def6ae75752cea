/*
 * Dagger factory for LocalRepository, whose single enum constant serves as the shared factory
 * instance.
 */
package brinodex.com.vn.brinodex_resident_android.data.local;

import dagger.internal.Factory;

public enum LocalRepository_Factory implements Factory<LocalRepository> {
    INSTANCE;

    @Override
    public LocalRepository get() {
        // Each call returns a fresh repository.
        return new LocalRepository();
    }

    public static Factory<LocalRepository> create() {
        return INSTANCE;
    }
}
