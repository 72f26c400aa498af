package com.module.commonview.module.bean;

/**
 * Ordinals follow declaration order; add new types at the end if ordinals are stored.
 */
public enum ChatMessageType {
    MessageTypeWithText,
    MessageTypeWithImage,
    MessageTypeWithLook,
    MessageTypeWithRedPacket,
    MessageTypeWithMoreLook,
    MessageTypeWithHosAdress,
    MessageTypeWithKouBei,
    MessageTypeWithDoctor,
    MessageTypeWithVoice,
    MessageTypeWithGift,
}
