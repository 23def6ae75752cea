/*
 * Empty class with an injectable no-argument constructor that Dagger can build; it holds no state.
 */
package brinodex.com.vn.brinodex_resident_android.data.local;

import javax.inject.Inject;

public class LocalRepository{
    @Inject
    public LocalRepository() {
    }
}
