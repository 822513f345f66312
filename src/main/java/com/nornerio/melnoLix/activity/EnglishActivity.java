package com.nornerio.melnoLix.activity;

import app.base.BaseActivity;

public class EnglishActivity extends BaseActivity {
}
