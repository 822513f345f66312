package com.nornerio.melnoLix.activity;

import app.base.BaseActivity;

public class StudyQuestionActivity extends BaseActivity {
}
