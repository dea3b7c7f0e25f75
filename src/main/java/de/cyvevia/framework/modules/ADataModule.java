/*
 * Provides data access for the app: it keeps a fixed list of the core API repository interfaces,
 * merges it with any a subclass supplies, and hands out logic objects held by a private injection
 * delegate. Callers must run initialize(context) before the logic getters, since each delegate
 * field stays null until injection fills it. isOnline is a standalone static connectivity check.
 */
package de.cyvevia.framework.modules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IStartLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;
import de.cyvevia.framework.networking.IApiArticleRepository;
import de.cyvevia.framework.networking.IApiConfigRepository;
import de.cyvevia.framework.networking.IApiMediaRepository;
import de.cyvevia.framework.networking.IApiPushRepository;
import de.cyvevia.framework.networking.IApiStartRepository;
import de.cyvevia.framework.networking.IApiTrafficRepository;
import de.cyvevia.framework.networking.IApiWeatherRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * a abstract class the implements a module that is used for providing data access for {@link IDataModule}.
 */
public abstract class ADataModule implements IDataModule {
	
	/**
	 * List of known Service Classes from the core module
	 */
	private static final Class<?>[] SERVICES = { IApiConfigRepository.class,
	                                             IApiMediaRepository.class,
	                                             IApiArticleRepository.class,
	                                             IApiPushRepository.class,
	                                             IApiTrafficRepository.class,
	                                             IApiWeatherRepository.class,
	                                             IApiStartRepository.class
	};
	
	/**
	 * Every logic getter below reads its field from this delegate, so they share whatever state
	 * the last injection left.
	 */
	private InjectorDelegate mInjectorDelegate = new InjectorDelegate();
	
	/**
	 * Returns false when the context is null, the connectivity service is unavailable or there is
	 * no active network; true only when the active network reports it is connected.
	 */
	public static boolean isOnline(Context context) {
		ConnectivityManager mConnectivityManager = null;
		if (context != null) {
			mConnectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		NetworkInfo netInfo = null;
		if (mConnectivityManager != null) {
			netInfo = mConnectivityManager.getActiveNetworkInfo();
		}
		return netInfo != null && netInfo.isConnected();
	}
	
	public void initialize(Context context) {
		// MVPInjector receives the delegate, not this module, so only the delegate's annotated
		// fields are filled.
		mInjectorDelegate.inject(context);
	}
	
	public List<Class<?>> getAllApiServices() {
		// Arrays.asList gives a fixed-size view, so it is copied into an ArrayList before addAll;
		// this also leaves SERVICES untouched and gives each call a fresh list.
		List<Class<?>> allServices = new ArrayList<>(Arrays.asList(SERVICES));
		List<Class<?>> externalServices = getExternalApiServices();
		// A null external list keeps only the core entries; duplicates are not removed. Example:
		// the seven core services plus two external ones give nine entries, while null gives
		// seven.
		if (externalServices != null) {
			allServices.addAll(externalServices);
		}
		return allServices;
	}
	
	@Override
	public IConfigLogic getConfigLogic() {
		return mInjectorDelegate.mConfigLogic;
	}
	
	@Override
	public IMediaLogic getMediaLogic() {
		return mInjectorDelegate.mMediaLogic;
	}
	
	@Override
	public IArticleLogic getArticleLogic() {
		return mInjectorDelegate.mArticleLogic;
	}
	
	@Override
	public ITrafficLogic getTrafficLogic() {
		return mInjectorDelegate.mTrafficLogic;
	}
	
	@Override
	public IStartLogic getStartLogic() {
		return mInjectorDelegate.mStartLogic;
	}
	
	@Override
	public IWetterLogic getWetterLogic() {
		return mInjectorDelegate.mWetterLogic;
	}
	
	//this must return List of additional api services
	@Nullable
	public abstract List<Class<?>> getExternalApiServices();
	
	public abstract String getBaseUrl();
	
	private static class InjectorDelegate {
		
		@MVPInject
		private IConfigLogic mConfigLogic;
		
		@MVPInject
		private IMediaLogic mMediaLogic;
		
		@MVPInject
		private IArticleLogic mArticleLogic;
		
		@MVPInject
		private ITrafficLogic mTrafficLogic;
		
		@MVPInject
		private IStartLogic mStartLogic;
		
		@MVPInject
		private IWetterLogic mWetterLogic;
		
		private void inject(Context context) {
			MVPInjector.inject(context, this);
		}
	}
	
}
