package com.dorrora.satan.dorrora.util;

import io.rong.imkit.DefaultExtensionModule;

/**
 * 替换融云默认的扩展模块（MainApplication 中注册）
 */
public class MapExtensionModule extends DefaultExtensionModule {
}
