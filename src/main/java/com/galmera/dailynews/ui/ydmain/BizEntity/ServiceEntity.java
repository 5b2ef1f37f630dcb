package com.galmera.dailynews.ui.ydmain.BizEntity;

import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

/**
 * The service of ServiceGuideBean under its own name, as a list item: the fields and accessors
 * are all in ServiceGuideBean.ServiceEntity, so a list of these feeds the adapters that take that
 * type.
 */
public class ServiceEntity extends ServiceGuideBean.ServiceEntity implements HomeMultiItemEntity {
}
