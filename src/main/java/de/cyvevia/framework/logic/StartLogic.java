package de.cyvevia.framework.logic;

/**
 * Start page logic registered for IStartLogic.
 */
public class StartLogic implements IStartLogic {
}
