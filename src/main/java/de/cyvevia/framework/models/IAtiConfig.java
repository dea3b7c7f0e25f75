/*
 * Read-only view of a level-two id and name plus three chapter strings.
 */
package de.cyvevia.framework.models;

public interface IAtiConfig {
    int getLvl2Id();

    String getLvl2Name();

    String getChapter1();

    String getChapter2();

    String getChapter3();
}
