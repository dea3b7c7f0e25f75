package de.cyvevia.framework.models.article;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * One text part of article content, identified by a type string, with optional text, CSS class,
 * styles and a list of strings.
 */
public interface IContentText {
    String getType();

    @Nullable
    String getText();

    @Nullable
    String getCssClass();

    @Nullable
    List<String> getStyles();

    @Nullable
    List<String> getList();
}
