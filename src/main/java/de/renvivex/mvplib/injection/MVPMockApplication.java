/*
 * Test counterpart of the application registry, built on MockContext; the same lazy singletons are
 * created with this object as their context.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;
import android.support.annotation.NonNull;
import android.test.mock.MockContext;

import java.util.HashMap;
import java.util.Map;

public abstract class MVPMockApplication extends MockContext implements MVPRepositoryApp
{
	private Map<String, RepositoryHolder<?>> mRepositoryMap = new HashMap<>();

	public MVPMockApplication()
	{
		// Runs inside the constructor, so a subclass's own field initializers have not run yet
		// when registerInjections is called.
		registerInjections();
	}

	/**
	 * Register your injections. Use addSingleton() to register repositorys.
	 */
	protected abstract void registerInjections();

	@Override
	public <D> void addSingleton(final Class<D> tClass, @NonNull final MVPInstanceCreator<? extends D> instanceCreator)
	{
		mRepositoryMap.put(tClass.getCanonicalName(), new RepositoryHolder<D>(instanceCreator));
	}

	@Override
	public <T> T getSingleton(final Class<T> tClass)
	{
		final RepositoryHolder<T> repositoryHolder = (RepositoryHolder<T>) mRepositoryMap.get(tClass.getCanonicalName());
		if (repositoryHolder == null)
		{
			throw new RuntimeException("The type \"" + tClass.getCanonicalName() + "\" was never registered");
		}
		return repositoryHolder.getOrCreateRepository(this);
	}

	@Override
	public Context getApplicationContext()
	{
		// Returns itself, so code that asks for the application context still reaches this
		// registry.
		return this;
	}
}
