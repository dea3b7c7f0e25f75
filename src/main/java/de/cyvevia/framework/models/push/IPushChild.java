/*
 * One game of a match date, with its id, time and text.
 */
package de.cyvevia.framework.models.push;

/**
 * A single game.
 */
public interface IPushChild {
    int getId();

    String getType();

    String getTime();

    String getMatchDay();

    String getText();
}
