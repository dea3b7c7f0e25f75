/*
 * Gives access to the data logic objects, one getter per content area; ATrackingModule uses
 * getConfigLogic to load the config from which its trackers are built.
 */
package de.cyvevia.framework.modules;

import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IStartLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;

public interface IDataModule {

    IStartLogic getStartLogic();

    ITrafficLogic getTrafficLogic();

    IWetterLogic getWetterLogic();

    IMediaLogic getMediaLogic();

    IArticleLogic getArticleLogic();

    IConfigLogic getConfigLogic();


}
