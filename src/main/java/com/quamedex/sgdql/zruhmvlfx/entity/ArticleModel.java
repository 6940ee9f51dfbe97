package com.quamedex.sgdql.zruhmvlfx.entity;

/** The type of Tp2Fragment's article field; nothing else of it is used. */
public class ArticleModel {
}
