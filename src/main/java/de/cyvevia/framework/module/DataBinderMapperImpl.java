package de.cyvevia.framework.module;

import android.databinding.DataBinderMapper;

/**
 * Written by the data-binding compiler in a normal build: the mapper of a module that has no binding
 * layouts, so it answers for none and depends on no other mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
}
