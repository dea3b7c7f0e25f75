// Stand-in for AT Internet's Screen: keeps name, chapters, level 2 and custom vars ("x<id>");
// sendView records them in Tracker.HITS.
package com.atinternet.tracker;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Custom vars go into the screen's own value map as "x" plus the id, with their type ignored.
 * sendView records every value as a screen hit.
 */
public class Screen {
    private final Map<String, String> mValues = new LinkedHashMap<>();
    private final CustomVars mCustomVars = new CustomVars();

    Screen() {
    }

    public void setName(String name) {
        mValues.put("name", name);
    }

    public void setChapter1(String chapter1) {
        mValues.put("chapter1", chapter1);
    }

    public void setChapter2(String chapter2) {
        mValues.put("chapter2", chapter2);
    }

    public void setChapter3(String chapter3) {
        mValues.put("chapter3", chapter3);
    }

    public void setLevel2(int level2) {
        mValues.put("level2", String.valueOf(level2));
    }

    public CustomVars CustomVars() {
        return mCustomVars;
    }

    public void sendView() {
        Tracker.send("screen", mValues);
    }

    public class CustomVars {
        public void add(int varId, String value, CustomVar.CustomVarType type) {
            mValues.put("x" + varId, value);
        }
    }
}
