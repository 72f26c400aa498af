package com.nordarel.entity;

public class AppraisalListBean {
}
