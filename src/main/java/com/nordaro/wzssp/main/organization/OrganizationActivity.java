package com.nordaro.wzssp.main.organization;

import com.nordaro.wzssp.main.webView.WebActivity;

/**
 * 组织结构: the page of the "url" extra, as WebActivity shows it.
 */
public class OrganizationActivity extends WebActivity {
}
