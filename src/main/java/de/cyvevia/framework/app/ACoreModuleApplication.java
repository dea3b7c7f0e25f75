/*
 * Sets up the application by registering module, logic, repository, REST client, observer and
 * helper factories with the injection container, then initializing the data and tracking modules.
 * After that it starts Adjust attribution only when the loaded config allows it. Each module
 * interface is registered as an alias that resolves its matching abstract-module entry, so both
 * keys lead to one registration. REST client registration reads the data module's service list
 * while registration is still running.
 */
package de.cyvevia.framework.app;

import android.support.v7.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.annimon.stream.Stream;

import de.renvivex.mvplib.injection.MVPApplication;
import de.renvivex.mvplib.injection.MVPInjector;
import de.cyvevia.framework.core.R;
import de.cyvevia.framework.logic.ArticleLogic;
import de.cyvevia.framework.logic.ConfigLogic;
import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.ILinkLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.logic.IStartLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;
import de.cyvevia.framework.logic.LinkLogic;
import de.cyvevia.framework.logic.MediaLogic;
import de.cyvevia.framework.logic.PushLogic;
import de.cyvevia.framework.logic.StartLogic;
import de.cyvevia.framework.logic.TrafficLogic;
import de.cyvevia.framework.logic.WeatherLogic;
import de.cyvevia.framework.modules.ADataModule;
import de.cyvevia.framework.modules.ANavigationModule;
import de.cyvevia.framework.modules.ASettingsModule;
import de.cyvevia.framework.modules.ATrackingModule;
import de.cyvevia.framework.modules.ICoreModule;
import de.cyvevia.framework.modules.IDataModule;
import de.cyvevia.framework.modules.INavigationModule;
import de.cyvevia.framework.modules.ISettingsModule;
import de.cyvevia.framework.modules.ITrackingModule;
import de.cyvevia.framework.networking.ApiRepository;
import de.cyvevia.framework.observer.AudioEventObserver;
import de.cyvevia.framework.observer.BottomSheetCallbackHandler;
import de.cyvevia.framework.observer.VideoEventObserver;
import de.cyvevia.framework.persistence.DbArticleRepository;
import de.cyvevia.framework.persistence.DbConfigRepository;
import de.cyvevia.framework.persistence.IDbArticleRepository;
import de.cyvevia.framework.persistence.IDbConfigRepository;
import de.cyvevia.framework.util.AppConfigHelper;
import de.cyvevia.framework.util.AppLifecycleTracker;
import de.cyvevia.framework.util.AudioFocusHelper;

/**
 * Abstract Applicationclass with reference to the Module-Structure
 */
public abstract class ACoreModuleApplication extends MVPApplication implements ICoreModule
{
	/**
	 * The order matters: injection runs first, then module initialization, so the config logic is
	 * queried only after the data module has been initialized.
	 */
	@Override
	public void onCreate()
	{
		super.onCreate();
		MVPInjector.inject(this, this);
		initModules();
		IDataModule dataModule = getSingleton(IDataModule.class);
		// Adjust stays on unless a config is reachable and names other providers. A missing data
		// module, config logic or provider list all enable it, and so does ["adjust", "x"], while
		// ["x"] alone skips Adjust setup entirely.
		boolean adjustEnabled = dataModule == null || dataModule.getConfigLogic() == null ||
				(dataModule.getConfigLogic().getConfig(this, false).getTrackingProviders() == null ||
						dataModule.getConfigLogic().getConfig(this, false).getTrackingProviders().contains("adjust"));
		if (adjustEnabled)
		{
			String appToken = getString(R.string.adjustAppToken);
			String environment;
			Boolean debug = (Boolean) AppConfigHelper.getBuildConfigValue(this, "DEBUG");
			// A null DEBUG value is treated like true, so only an explicit false selects the
			// production environment.
			if (debug == null || debug)
			{
				environment = AdjustConfig.ENVIRONMENT_SANDBOX;
			}
			else
			{
				environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
			}
			AdjustConfig config = new AdjustConfig(this, appToken, environment);
			Adjust.onCreate(config);
		}
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		// The tracker receives the module resolved through the ITrackingModule alias, which
		// delegates to the ATrackingModule entry that initModules initialized.
		registerActivityLifecycleCallbacks(new AppLifecycleTracker(getSingleton(ITrackingModule.class)));
	}

	/**
	 * Each addSingleton pairs a key class with a factory lambda; its parameter c is passed on to
	 * the constructors that need it (MediaLogic, LinkLogic, DbArticleRepository and the REST
	 * client).
	 */
	@Override
	protected void registerInjections()
	{
		// Modules
		addSingleton(ANavigationModule.class, c -> createNavigationModule());
		addSingleton(ADataModule.class, c -> createDataModule());
		addSingleton(ASettingsModule.class, this::createSettingsModule);
		addSingleton(ATrackingModule.class, c -> createTrackingModule());

		// Module interfaces
		addSingleton(INavigationModule.class, c -> getSingleton(ANavigationModule.class));
		addSingleton(ISettingsModule.class, c -> getSingleton(ASettingsModule.class));
		addSingleton(ITrackingModule.class, c -> getSingleton(ATrackingModule.class));
		addSingleton(IDataModule.class, c -> getSingleton(ADataModule.class));

		// Logics
		addSingleton(IConfigLogic.class, c -> new ConfigLogic());
		addSingleton(IMediaLogic.class, c -> new MediaLogic(c));
		addSingleton(IArticleLogic.class, c -> new ArticleLogic());
		addSingleton(IPushLogic.class, c -> new PushLogic());
		addSingleton(ITrafficLogic.class,c -> new TrafficLogic());
		addSingleton(ILinkLogic.class, LinkLogic::new);
		addSingleton(IWetterLogic.class, c -> new WeatherLogic());
		addSingleton(IStartLogic.class, c -> new StartLogic());

		// Data

		addSingleton(IDbArticleRepository.class, DbArticleRepository::new);
		addSingleton(IDbConfigRepository.class, c -> new DbConfigRepository());

		// This resolves ADataModule while registration is still in progress, so the ADataModule
		// entry must stay above it; each listed service class gets its own REST client factory.
		Stream.of(getSingleton(ADataModule.class).getAllApiServices()).forEach(c -> addApiService(c));

		addSingleton(BottomSheetCallbackHandler.class, c -> new BottomSheetCallbackHandler());
		addSingleton(AudioEventObserver.class, c -> new AudioEventObserver());
		addSingleton(VideoEventObserver.class, c -> new VideoEventObserver());

		// Helpers
		addSingleton(AudioFocusHelper.class, c -> AudioFocusHelper.getInstance());
	}

	/**
	 * Initializes the data module before the tracking module, both with the application context.
	 */
	private void initModules()
	{
		getSingleton(ADataModule.class).initialize(getApplicationContext());
		getSingleton(ATrackingModule.class).init(getApplicationContext());
	}

	private <T> void addApiService(Class<T> apiService)
	{
		addSingleton(apiService, c -> {
			// The base URL is read when the factory runs, not when it is registered.
			String baseUrl = getSingleton(ADataModule.class).getBaseUrl();
			return ApiRepository.createRestClient(c, apiService, baseUrl);
		});
	}
}
