/*
 * Common supertype so the dates screen can hold switch and date rows in one list.
 */
package de.cyvevia.smartphone.android.mdrsport.presenter;

import de.renvivex.mvplib.presenter.MVPRecyclerItem;

public abstract class AItemLeaguePresenter extends MVPRecyclerItem {}
