package de.renvivex.mvplib.injection;

import android.support.annotation.NonNull;

/**
 * Interface to register an Instance of Repository with MVPPresenters.
 */
interface MVPRepositoryApp
{
	/**
	 * Register a type with another class that implement the {@link MVPInstanceCreator} than to create the instance.
	 *
	 * @param tClass        the type of the Object
	 * @param instanceCreator the Instance that knows how to create the {@link T}
	 * @param <T>           the type of the Object
	 */
	<T> void addSingleton(Class<T> tClass, @NonNull MVPInstanceCreator<? extends T> instanceCreator);

	/**
	 * Get the Instance of a registered type. If not registered an {@link RuntimeException} will be thrown
	 *
	 * @param tClass the type of the Object
	 * @param <T>    the type of the Object
	 * @return the Instance of the type {@link T}
	 */
	<T> T getSingleton(Class<T> tClass);
}
