package com.nornerio.melnoLix.activity;

import app.base.BaseActivity;

public class MainActivity extends BaseActivity {
}
