/*
 * Lists query kinds as bare enum constants with no fields; each constant's ordinal follows its
 * declaration order.
 */
package com.selrivia.practiceapp.database;

public enum QueryTypes {
	GetData,
	GetMaxAssessMentTrackSore,
	GetMaxMcqTrackSore,
	GetMaxMcqEdgeId,
	GetVernacularMcqScore,
	GetMaxScnTrackSore,
	GetSelectedScenario,
	GetConceptExcercise,
	GetSelectedPractice,
	GetSelectedConversation,
	GetSelectedMCQ,
	GetSelectedJumble,
	GetSelVocabulary,
	GetSelVocabularyComp,
	GetSelectedMcq
}
