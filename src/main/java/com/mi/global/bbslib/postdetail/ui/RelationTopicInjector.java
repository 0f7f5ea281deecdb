/*
 * Single-method contract: implementers receive a RelationTopicActivity and return nothing.
 */
package com.mi.global.bbslib.postdetail.ui;

public interface RelationTopicInjector {
    void injectRelationTopicActivity(RelationTopicActivity relationTopicActivity);
}
