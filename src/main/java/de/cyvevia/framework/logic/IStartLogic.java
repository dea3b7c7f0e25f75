package de.cyvevia.framework.logic;

/**
 * Logic of the start page, offered through IDataModule.getStartLogic(); no call is made on it.
 */
public interface IStartLogic {
}
