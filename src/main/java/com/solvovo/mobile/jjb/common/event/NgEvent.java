/*
 * Nests two value carriers, each set once by its constructor and read through a getter, with no
 * setter; the bank carrier holds the passed reference, not a copy.
 */
package com.solvovo.mobile.jjb.common.event;

import com.solvovo.mobile.jjb.ngps.model.Banks;

public class NgEvent {

    public static class NgReadCityStateChange {

        private int state;

        public NgReadCityStateChange(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }

    }

    public static class NgBankChooseEvent {

        private Banks banks;

        public NgBankChooseEvent(Banks banks) {
            this.banks = banks;
        }

        public Banks getBanks() {
            return banks;
        }

    }
}
