/*
 * Holds the shared base URL for API requests, visible to subclasses.
 */
package com.privenix.core.constant;

/**
 * Describe: Url相关的统一配置
 */

public class CoreUrl {
   protected static final String BASE_URL = "https://api.example/mobile/app/";

}
