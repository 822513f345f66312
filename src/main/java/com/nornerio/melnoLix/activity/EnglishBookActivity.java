package com.nornerio.melnoLix.activity;

import app.base.BaseActivity;

public class EnglishBookActivity extends BaseActivity {
}
