/*
 * An immutable pair of an Observable and one of its callbacks, both stored as given.
 */
package seltevex;

/**
 * What Observable.subscribe returns: the observable and the callback added to its listeners.
 */
public class Subscription<T> {
	public final Observable<T> observable;
	public final Callback<T> callback;

	public Subscription(Observable<T> observable, Callback<T> callback) {
		this.observable = observable;
		this.callback = callback;
	}
}
