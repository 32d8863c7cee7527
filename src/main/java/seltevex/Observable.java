/*
 * Value holder whose subscribe adds a callback to its listener set and returns a Subscription tied
 * to this source and that callback.
 */
package seltevex;

import java.util.Set;

public interface Observable<T> {
    T get();
    Set<Callback<T>> getListeners();

    default Subscription<T> subscribe(Callback<T> sub) {
        getListeners().add(sub);
        return new Subscription<>(this, sub);
    }
}
