package com.pritania.event;

/** Asks the card-compose screen to show the page of this index. */
public class GetCardChoiceEvent {
    private final int cardPage;

    public GetCardChoiceEvent(int cardPage) {
        this.cardPage = cardPage;
    }

    public int getCardPage() {
        return cardPage;
    }
}
